/*
 * Drives the main menu by taps at its button positions and checks what becomes current and what is
 * painted: six right-aligned buttons 40 pixels apart, Play, More Apps, About, the ad button, Help,
 * and the banner at the top. Each test builds a new menu once the splash has been skipped for the
 * class.
 */
package com.selbelor.DancingCat_240x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuTest extends HeadlessMidlet {

    @BeforeClass
    public static void toTheMenu() throws Exception {
        skipSplash();
    }

    @Test
    public void sixButtonsStandRightAlignedAndExitHidesWithAHardwareBackKey() throws Exception {
        menu();
        for (int i = 0; i < 6; i++) {
            // Right alignment is checked at x 239 against each button's own corner colour, and the
            // space left of it against the background.
            assertEquals(pixel("menu_buttons/" + (i + 1) + ".png", 0, 0), pixel(239, 71 + 40 * i));
            assertEquals(pixel("menu.jpg", 0, 0), pixel(119, 71 + 40 * i));
        }
        // A keypad value makes a hardware Back key count as present, so a new menu leaves the
        // sixth slot empty and a tap there keeps the menu; the property is cleared for other
        // tests.
        System.setProperty("com.nokia.keyboard.type", "PhoneKeypad");
        try {
            MainMenu menu = menu();
            assertEquals(pixel("menu.jpg", 0, 0), pixel(239, 291));
            tap(180, 290);
            assertSame(menu, current());
        } finally {
            System.clearProperty("com.nokia.keyboard.type");
        }
    }

    @Test
    public void playShowsTheDanceScreen() throws Exception {
        menu();
        tap(180, 90);
        assertTrue(current() instanceof MainCnvas);
    }

    @Test
    public void moreAppsOpensTheJadAddress() throws Exception {
        StringBuffer messages = new StringBuffer();
        // The test expects the JAD address to show up in an emulator message, so the message texts
        // are collected.
        Message.addListener((level, title, text, error) -> messages.append(text));
        menu();
        tap(180, 130);
        waitFor(() -> messages.toString().contains("http://localhost:8080/moreapps"));
    }

    @Test
    public void aboutShowsItsImageOnItsColourAndGoesBack() throws Exception {
        MainMenu menu = menu();
        tap(180, 170);
        assertTrue(current() instanceof AboutCanvas);
        // The about image is checked by its corner colour, and the set background colour at 10,
        // 60.
        assertEquals(pixel("about/about.png", 0, 0), pixel(180, 210));
        assertEquals(0xe56afe, pixel(10, 60));
        // This falls on the back button in the bottom right corner.
        tap(220, 300);
        assertSame(menu, current());
    }

    @Test
    public void theAdsButtonShowsTheMidAdAndComesBack() throws Exception {
        MainMenu menu = menu();
        // Cleared first, so finding the menu there after the tap shows the mid ad ran and returned
        // to it.
        BannerStarterImpl.vservDisplayable = null;
        tap(180, 210);
        assertSame(menu, BannerStarterImpl.vservDisplayable);
        assertSame(menu, current());
    }

    @Test
    public void helpShowsItsImageAndGoesBack() throws Exception {
        MainMenu menu = menu();
        tap(180, 250);
        assertTrue(current() instanceof AboutProductCanvas);
        assertEquals(pixel("help.jpg", 0, 0), pixel(120, 160));
        // Help is a plain AboutProductCanvas; its back button is reached at 210, 290.
        tap(210, 290);
        assertSame(menu, current());
    }

    @Test
    public void theBannerShowsOverTheMenuTakesItsTouchesAndGoesWhenItFails() throws Exception {
        menu();
        assertTrue(BannerStarterImpl.mAdsHandler.IsShowingAds());
        // The banner's white fills the top centre; touches there go to the ad, touches lower down
        // do not.
        assertEquals(0xffffff, pixel(120, 24));
        assertTrue(BannerStarterImpl.mAdsHandler.IsAdsClicked(120, 24, true, false));
        assertFalse(BannerStarterImpl.mAdsHandler.IsAdsClicked(120, 100, true, false));
        // A failure clears the banner and the repaint lacks it; a new request brings it back.
        MainMidlet.mMaintMidletS.vservAdFailed(null);
        assertFalse(BannerStarterImpl.mAdsHandler.IsShowingAds());
        assertNotEquals(0xffffff, pixel(120, 24));
        assertFalse(BannerStarterImpl.mAdsHandler.IsAdsClicked(120, 24, true, false));
        BannerStarterImpl.StartAdsModule();
        assertTrue(BannerStarterImpl.mAdsHandler.IsShowingAds());
    }
}
