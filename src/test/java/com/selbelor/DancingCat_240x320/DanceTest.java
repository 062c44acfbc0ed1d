/*
 * Drives the dance screen by taps and checks MainCnvas fields and painted pixels: the frames and
 * sound of a dance, pause and play, moving to the next dance, the dance bar's fade, highlight,
 * pick and scroll, and the way back to the menu. Each test opens a new dance screen from the
 * menu's Play button; the splash is skipped once for the class.
 */
package com.selbelor.DancingCat_240x320;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import org.junit.BeforeClass;
import org.junit.Test;

public class DanceTest extends HeadlessMidlet {

    @BeforeClass
    public static void toTheMenu() throws Exception {
        skipSplash();
    }

    /** A new dance screen from the menu's Play button. */
    static MainCnvas danceScreen() throws Exception {
        menu();
        tap(180, 90);
        return (MainCnvas) current();
    }

    static MainCnvas dancing() throws Exception {
        MainCnvas cat = danceScreen();
        // A tap in the middle of the dance screen starts the dance.
        tap(120, 160);
        assertTrue(cat.mDancing);
        return cat;
    }

    /** Opens the dance bar and waits until its fade-in has ended. */
    static void openBar(MainCnvas aCat) throws Exception {
        // Waiting for full opacity and the end of the fade thread keeps later touches from landing
        // mid-fade.
        tap(20, 295);
        assertTrue(aCat.mShowPopUp);
        waitFor(() -> aCat.mOpacity == 255 && !aCat.mExecuteThread);
    }

    @Test
    public void playStepsTheFramesOfTheDanceFlashesTheLightAndChangesTheDanceWhenIdle() throws Exception {
        MainCnvas cat = dancing();
        // The cat thread's first tick may come before or after Play sets mDancing.
        waitFor(() -> cat.mImageCount == 2);
        // Seventeen frames cover the rise to 6, two sways between 4 and 6, and the climb to 10.
        int[] frames = new int[17];
        frames[0] = cat.mImageCount;
        for (int i = 1; i < frames.length; i++) {
            int last = frames[i - 1];
            // Each captured frame is the first value that differs from the one before.
            waitFor(() -> cat.mImageCount != last);
            frames[i] = cat.mImageCount;
        }
        assertArrayEquals(new int[] {2, 3, 4, 5, 6, 5, 4, 5, 6, 5, 4, 5, 6, 7, 8, 9, 10}, frames);
        assertEquals("Sound/Dance/1.mp3", cat.mSoundPath);
        int light = cat.mLight;
        // The light changes while dancing, and the dance then moves on to state 2 with its own
        // sound without any tap.
        waitFor(() -> cat.mLight != light);
        waitFor(() -> cat.mCatState == 2);
        assertEquals("Sound/Dance/2.mp3", cat.mSoundPath);
    }

    @Test
    public void pauseStopsTheFramesAndPlayStartsThemAgain() throws Exception {
        MainCnvas cat = dancing();
        // The button at the top left toggles; its pixel shows the play image while paused and the
        // pause image while dancing.
        tap(15, 58);
        assertFalse(cat.mDancing);
        int frame = cat.mImageCount;
        // Half a second with no frame change shows the frames have halted.
        sleep(500);
        assertEquals(frame, cat.mImageCount);
        assertEquals(pixel("buttons/play.png", 0, 0), pixel(15, 58));
        tap(15, 58);
        waitFor(() -> cat.mImageCount != frame);
        assertEquals(pixel("buttons/pause.png", 0, 0), pixel(15, 58));
    }

    @Test
    public void tappingTheCatMovesToTheNextDance() throws Exception {
        MainCnvas cat = dancing();
        tap(80, 70);
        assertEquals(2, cat.mCatState);
        assertEquals("Sound/Dance/2.mp3", cat.mSoundPath);
        // The next dance's images arrive after the state switch, so its tenth frame is awaited.
        waitFor(() -> cat.mCatImage[9] != null);
    }

    @Test
    public void theBarFadesInScrollsAndPicksWhatItsHighlightShows() throws Exception {
        MainCnvas cat = dancing();
        openBar(cat);
        // Press and release are sent apart so the pressed highlight can be read before the pick.
        display().pointerPressed(58, 300);
        sync();
        assertEquals(pixel("pressed.png", 0, 0), pixel(60, 300));
        display().pointerReleased(58, 300);
        sync();
        // The slot under 58, 300 picks dance 5, and the bar then closes by itself.
        assertEquals(5, cat.mCatState);
        waitFor(() -> !cat.mShowPopUp);
        tap(80, 70);
        tap(55, 200);
        assertEquals(1, cat.mCatState);

        openBar(cat);
        display().pointerPressed(200, 300);
        display().pointerDragged(100, 300);
        sync();
        // Dragging from 200 to 100 moves the bar by 100; a further drag to 0 and release leave it
        // at 138.
        assertEquals(100, cat.translationX);
        display().pointerDragged(0, 300);
        display().pointerReleased(0, 300);
        sync();
        assertEquals(138, cat.translationX);
    }

    @Test
    public void homeAndBackReturnToTheMenuThroughTheAdUnlessFullVersion() throws Exception {
        danceScreen();
        // Cleared first, so finding the menu there shows the Home tap went through the mid ad.
        BannerStarterImpl.vservDisplayable = null;
        tap(210, 290);
        assertSame(MainMidlet.mMenu, current());
        assertSame(MainMidlet.mMenu, BannerStarterImpl.vservDisplayable);

        MainCnvas cat = danceScreen();
        openBar(cat);
        // With the bar open, Back only closes the bar and the dance screen stays.
        back();
        waitFor(() -> !cat.mShowPopUp);
        assertSame(cat, current());
        // In the full version Back goes straight to the menu without setting the ad's return
        // screen; the flag is reset for later tests.
        BannerStarterImpl.mIsApplicationFullVersion = true;
        BannerStarterImpl.vservDisplayable = null;
        try {
            back();
            sync();
            assertSame(MainMidlet.mMenu, current());
            assertNull(BannerStarterImpl.vservDisplayable);
        } finally {
            BannerStarterImpl.mIsApplicationFullVersion = false;
        }
    }
}
