package com.selbelor.DancingCat_240x320;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * View that shows slide shows of images one after another
 */
public class SplashScreenView extends GameCanvas implements IAudioManagerCallback {

    /**
     * Images to show.
     */
    private Image[] images;
    /**
     * Index of current image / slide.
     */
    private int currentImage = -1;
    /**
     * Timeout for showing a slide.
     */
    private int timeout;
    /**
     * Displayable to be activated after all slides have been shown.
     */
    private Displayable next;

    /**
     * This stays null if AudioManager.getInstance throws.
     */
    private AudioManager mSoundManager = null;
    /**
     * Midlet's display.
     */
    private Display display;
    /**
     * Timer for counting down the time to display the next slide.
     */
    private Timer timer;
    private static String SPLASH_1 = "splashscreen/splash.jpg";
    private static String SPLASH_2 = "splashscreen/splash1.jpg";

    /**
     * Every new splash screen sets this from hasPointerEvents.
     */
    public static boolean mIsTouchSupported;

    /**
     * Constructor.
     * @param timeout time interval in milliseconds to delay showing of a slide
     */
    public SplashScreenView(int timeout) {

        // false keeps key events flowing, so keyPressed is called and can advance the slides.
        super(false);
        mIsTouchSupported = hasPointerEvents();
        try {
            mSoundManager = AudioManager.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        images = new Image[2];
        images[0] = MMITMainMidlet.loadImage(SPLASH_1);
        images[1] = MMITMainMidlet.loadImage(SPLASH_2);

        this.images = images;
        this.timeout = timeout;
        this.next = next;
        this.display = display;
        setFullScreenMode(true);
        // With the two splash images, the first slide is index 0. A value of -1 means there is
        // nothing to show or the splash screen has closed.
        if (this.images != null && this.images.length > 0) {
            this.currentImage = 0;
        } else {
            this.currentImage = -1;
        }
    }

    /**
     * paint
     */

    public void paint(Graphics graphics) {
        if (currentImage != -1) {
            graphics.drawImage(images[currentImage], getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            // Once the splash screen has closed, a plain fill is painted instead of a slide.
            graphics.setColor(0x500000);
            graphics.fillRect(0, 0, getWidth(), getHeight());
        }

    }

    /**
     * A touch advances the slide and stops any splash sound. A key press only advances.
     */
    protected void pointerPressed(int x, int y) {
        showNextImage();
        mSoundManager.stopAll();
        AudioManagerCompleted(1);
    }

    /**
     * keyPressed
     */
    protected void keyPressed(int keyCode) {
        showNextImage();
    }

    protected void hideNotify() {
        mSoundManager.stopAll();
    }

    /**
     * Listener for showing event.
     */
    protected void showNotify() {
        // Every time the view is shown, it restarts at the first slide and starts a new countdown.
        if (this.images != null && this.images.length > 0) {
            this.currentImage = 0;
        } else {
            this.currentImage = -1;
        }
        scheduleTimer();
    }

    /**
     * Schedule timer to show the next slide after timeout.
     */
    private void scheduleTimer() {
        try {
            // Each slide gets a fresh one-shot Timer, and the previous one is cancelled so that it
            // cannot cut the new slide short. closeSplashScreen cancels the newest one.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new CountDown(this), timeout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method will cleanup this instance resources
     */
    private void closeSplashScreen() {
        // The images are dropped here, so this view cannot show its slides again. mMidlet must
        // already be set for the main menu to start.
        timer.cancel();
        currentImage = -1;
        this.images[0] = null;
        this.images[1] = null;
        MainMidlet.mMidlet.StartMainMenu();
    }

    /**
     * show next image
     */
    private synchronized void showNextImage() {
        // With two images, advancing from index 1 gives 2 >= 2, which closes the splash screen. At
        // -1 the view is already closed, so nothing happens.
        if ((currentImage + 1) >= images.length) {
            closeSplashScreen();
        } else if (currentImage != -1) {
            currentImage++;
            // The sound plays only while the global sound switch is on.
            if (ButtonClass.mSoundOnStatus) {
                mSoundManager.playSample("Sound/Karate/face.amr", false, 1);
            }
            repaint();
            // Rescheduling gives the new slide its full timeout.
            scheduleTimer();
        }
    }

    /**
     * Count down timer.
     */
    private static class CountDown extends TimerTask {

        private final SplashScreenView splashScreenView;

        private CountDown(SplashScreenView splashScreenView) {
            this.splashScreenView = splashScreenView;

        }

        /**
         * Run the timer.
         */
        public void run() {
            // Runs on the Timer's background thread, not the UI thread.
            splashScreenView.showNextImage();
        }
    }

    public void AudioManagerCompleted(int i) {
    }

    public void AudioCompleted(int aPlayerNumber) {
        System.out.println("hello");
    }
}
