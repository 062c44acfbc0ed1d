package com.selbelor.DancingCat_240x320;

import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator as a 240x320 touch phone, once for each test class, and
 * touches its screens as a user would.
 */
public abstract class HeadlessMidlet {

    @BeforeClass
    public static void startMidlet() {
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
            "--propertiesjad", "target/DancingCat.jad", MainMidlet.class.getName()});
        waitFor(() -> MainMidlet.mDisplay != null && current() instanceof SplashScreenView);
    }

    static Displayable current() {
        return MainMidlet.mDisplay.getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void waitFor(BooleanSupplier aCondition) {
        long end = System.currentTimeMillis() + 15000;
        while (!aCondition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(5);
        }
    }

    static void sleep(long aMillis) {
        try {
            Thread.sleep(aMillis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the events sent so far, and the screen changes they make, have been handled. */
    static void sync() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            MainMidlet.mDisplay.callSerially(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    static void tap(int aX, int aY) throws InterruptedException {
        display().pointerPressed(aX, aY);
        display().pointerReleased(aX, aY);
        sync();
    }

    /** Chooses the current screen's Back command. */
    static void back() throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object command : (Vector) commands.invoke(current())) {
            if (((Command) command).getCommandType() == Command.BACK) {
                display().commandAction((Command) command, current());
            }
        }
    }

    /** The colour that the current screen paints at aX, aY. */
    static int pixel(int aX, int aY) {
        Image screen = Image.createImage(240, 320);
        display().paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, aX, aY, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** The colour of an image of the JAR at aX, aY. */
    static int pixel(String aImage, int aX, int aY) {
        int[] rgb = new int[1];
        MMITMainMidlet.loadImage(aImage).getRGB(rgb, 0, 1, aX, aY, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Touches through both splash slides to the main menu. */
    static void skipSplash() throws InterruptedException {
        tap(120, 160);
        tap(120, 160);
        waitFor(() -> current() instanceof MainMenu);
    }

    /** A new main menu, once the splash screen is gone. */
    static MainMenu menu() throws InterruptedException {
        MainMidlet.mMaintMidletS.StartMainMenu();
        sync();
        return MainMidlet.mMenu;
    }
}
