/*
 * Checks both ways out of the menu, its Exit button and its Back command. Printed output is
 * captured while exiting and searched for the ad launch, which appears without the full version
 * and not with it.
 */
package com.selbelor.DancingCat_240x320;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends HeadlessMidlet {

    /** Exits from the menu by its Exit button or its Back command, and gives what was printed. */
    static String exit(boolean aByBack) throws Exception {
        skipSplash();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush puts each printed line in the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            if (aByBack) {
                back();
            } else {
                display().pointerPressed(180, 290);
            }
            waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MainMidlet));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void exitShowsTheExitAdWhichEndsTheMidletAndTheFullVersionEndsItDirectly() throws Exception {
        assertTrue(exit(false).contains("LaunchAdsProvider1"));
        // The first exit ended the MIDlet, so it is started again before the second.
        startMidlet();
        BannerStarterImpl.mIsApplicationFullVersion = true;
        assertFalse(exit(true).contains("LaunchAdsProvider1"));
    }
}
