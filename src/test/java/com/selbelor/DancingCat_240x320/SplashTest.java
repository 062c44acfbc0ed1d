/*
 * Runs the splash twice: first a tap moves from the first slide to the second and a key press
 * leaves it for the menu; then, untouched, the second slide shows after four seconds and the menu
 * follows by itself.
 */
package com.selbelor.DancingCat_240x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SplashTest extends HeadlessMidlet {

    @Test
    public void splashSlidesMoveOnByTouchKeyOrTimeout() throws Exception {
        MainMidlet.mMaintMidletS.StartSplashScreen();
        sync();
        assertEquals(pixel("splashscreen/splash.jpg", 120, 160), pixel(120, 160));
        tap(120, 160);
        assertEquals(pixel("splashscreen/splash1.jpg", 120, 160), pixel(120, 160));
        display().keyPressed(Canvas.KEY_NUM5);
        sync();
        assertTrue(current() instanceof MainMenu);

        MainMidlet.mMaintMidletS.StartSplashScreen();
        sync();
        sleep(4000);
        assertEquals(pixel("splashscreen/splash1.jpg", 120, 160), pixel(120, 160));
        waitFor(() -> current() instanceof MainMenu);
    }
}
