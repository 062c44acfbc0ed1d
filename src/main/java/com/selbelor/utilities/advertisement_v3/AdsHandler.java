package com.selbelor.utilities.advertisement_v3;

import com.selbelor.DancingCat_240x320.MainMidlet;
import com.selbelor.utilities.rectangle.Rectangle;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import vInAppAdEngine.VservAd;

/**
 * Keeps the banner that is showing, draws it over the screens and starts the full-screen ads.
 */
public class AdsHandler {

    /**
     * The banner ad, null when none came.
     */
    VservAd mAd;
    boolean mShowingAds;
    IBannerChangeCallback mCallback;
    /**
     * Where the banner was last drawn.
     */
    Rectangle mBannerArea = new Rectangle(0, 0, 0, 0, true);

    public void vservAdReceived(Object aAd) {
        mAd = (VservAd) aAd;
        SetShowingAds(true);
    }

    public void vservAdFailed(Object aAd) {
        mAd = null;
        SetShowingAds(false);
    }

    /**
     * The banners of the second ad network draw themselves. Only whether one shows is kept here.
     */
    public void inneractiveOnReceiveAd() {
        SetShowingAds(true);
    }

    public void inneractiveOnReceiveDefaultAd() {
        SetShowingAds(true);
    }

    public void inneractiveOnFailedToReceiveAd() {
        SetShowingAds(false);
    }

    private void SetShowingAds(boolean aShowingAds) {
        if (mShowingAds != aShowingAds) {
            mShowingAds = aShowingAds;
            if (mCallback != null) {
                mCallback.BannerChangedNotification(aShowingAds);
            }
        }
    }

    public boolean IsShowingAds() {
        return mShowingAds;
    }

    /**
     * Draws the banner centred in an area aWidth and aHeight per cent of the screen, at its top or
     * else its bottom. aCallback hears when the banner comes or goes.
     */
    public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback, int aWidth, int aHeight, Canvas aScreen) {
        mCallback = aCallback;
        int width = aScreen.getWidth() * aWidth / 100;
        int height = aScreen.getHeight() * aHeight / 100;
        int x = (aScreen.getWidth() - width) / 2;
        int y = aTop ? 0 : aScreen.getHeight() - height;
        mBannerArea = new Rectangle(x, y, width, height, true);
        if (mAd != null) {
            g.setClip(x, y, width, height);
            g.drawImage(mAd.getBanner(), x + width / 2, y + height / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.setClip(0, 0, aScreen.getWidth(), aScreen.getHeight());
        }
    }

    /**
     * Tells whether a touch falls on the banner, and hands it to the banner.
     */
    public boolean IsAdsClicked(int aX, int aY, boolean aTop, boolean aBottom) {
        if (mAd == null || !mBannerArea.contains(aX, aY)) {
            return false;
        }
        mAd.handleClick();
        return true;
    }

    /**
     * Shows the mid ad, after which aScreen is current again.
     */
    public void StartFullScreenAds(Canvas aScreen) {
        MainMidlet.getInstance().LaunchAdsProvider1(2, aScreen);
    }

    /**
     * The full version shows no ad and makes aScreen current at once.
     */
    public void StartFullScreenAdsSkipIfFull(Canvas aScreen) {
        if (BannerStarterImpl.mIsApplicationFullVersion) {
            Display.getDisplay(MainMidlet.getInstance()).setCurrent(aScreen);
        } else {
            StartFullScreenAds(aScreen);
        }
    }
}
