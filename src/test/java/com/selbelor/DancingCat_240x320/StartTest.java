/*
 * Checks the start: the splash screen is current after the start ad, the layout size is 240x320
 * and a banner shows. A second startApp builds a new splash screen, a missing image gives null,
 * and unplayable sounds pass without an exception.
 */
package com.selbelor.DancingCat_240x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.media.AudioManager;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest extends HeadlessMidlet {

    @Test
    public void startAppShowsTheSplashScreenThroughTheStartAd() {
        assertTrue(current() instanceof SplashScreenView);
        assertEquals(240, MMITMainMidlet.GetScreenWidth());
        assertEquals(320, MMITMainMidlet.GetScreenHeight());
        assertTrue(BannerStarterImpl.mAdsHandler.IsShowingAds());
    }

    @Test
    public void startAppAgainRunsTheStartFlowAgain() throws Exception {
        Object before = MainMidlet.mMaintMidletS.mSplashScreenView;
        // Calls startApp again through the bridge and expects a new splash screen, not the old
        // one.
        MIDletBridge.getMIDletAccess().startApp();
        sync();
        assertTrue(current() instanceof SplashScreenView);
        assertNotSame(before, current());
    }

    @Test
    public void aMissingImageIsNullAndAnUnplayableSoundIsSkipped() {
        assertNull(MMITMainMidlet.loadImage("missing.png"));
        // No assert: the test passes if neither call throws, one with a sample type the phone may
        // lack, one with a missing file.
        AudioManager.getInstance(MainMidlet.mMaintMidletS.mSplashScreenView).playSample("Sound/Karate/face.amr", false, 1);
        AudioManager.getInstance(MainMidlet.mMaintMidletS.mSplashScreenView).playSample("Sound/missing.mp3", true, 2, "mp3");
    }
}
