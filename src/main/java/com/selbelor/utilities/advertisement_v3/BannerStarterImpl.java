package com.selbelor.utilities.advertisement_v3;

import com.selbelor.DancingCat_240x320.MainMidlet;

import javax.microedition.lcdui.Displayable;

import vInAppAdEngine.VservAd;

/**
 * Starts the app through its start ad, and the banner ads once the app runs.
 */
public class BannerStarterImpl {

    public static AdsHandler mAdsHandler = new AdsHandler();
    /**
     * The screen to show again after a mid ad.
     */
    public static Displayable vservDisplayable;
    public static boolean mIsApplicationBlocked = false;
    /**
     * The full version is a purchase, which this build does not make.
     */
    public static boolean mIsApplicationFullVersion = false;
    /**
     * 1 when the exit ad is due.
     */
    public static int mShowAdsAdsAtExit = 1;
    /**
     * The screen size the app is laid out for.
     */
    public static int mScreenWidth, mScreenHeight;
    static String mAdsId;

    /**
     * Keeps the layout size and the ads id, then shows the start ad, after which the ad SDK starts
     * the app. aBlockFile is not read here.
     */
    public static void Start_MMIT_Method_v2(String aBlockFile, String aAdsId, int aWidth, int aHeight) {
        mScreenWidth = aWidth;
        mScreenHeight = aHeight;
        mAdsId = aAdsId;
        MainMidlet.getInstance().LaunchAdsProvider1(1, null);
    }

    /**
     * Asks for a banner, which arrives at the running MainMidlet.
     */
    public static void StartAdsModule() {
        new VservAd(MainMidlet.getInstance(), mAdsId).requestAd();
    }
}
