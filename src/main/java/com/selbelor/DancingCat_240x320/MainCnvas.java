/*
 * Animates a dancing cat on a full-screen canvas from ten frame images, plays a looping track for
 * each dance, and offers a fading bar that scrolls sideways for picking a dance. Three MMITThread
 * timers report back through MMITThreadNotificationCallback by number. One steps the frame index
 * in a pattern chosen by mCatState, one counts idle ticks and moves on to the next dance, and one
 * swaps the disco-light overlay. Pointer handlers and ButtonClickNotification change shared flags
 * and counters, and paint reads them to pick the frame, the buttons and the bar. showNotify builds
 * buttons and images only while mShowNotify is set, and hideNotify then releases them. The timer
 * callbacks, the fade thread and the frame loader run on their own threads and read and write the
 * same fields as the event handlers.
 */
package com.selbelor.DancingCat_240x320;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;
import com.selbelor.utilities.rectangle.Rectangle;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MainCnvas extends Canvas implements IMmitThreadInterface, IButtonInterface, IAudioManagerCallback {

    /**
     * Dance frames. paint shows slot mImageCount - 1, and a null slot, such as one still loading,
     * draws no cat.
     */
    Image[] mCatImage = new Image[10];
    Image mDiscoLight, mImageScroll, mImageSelection;
    /**
     * Size of the scroll bar image. It is read in showNotify and used by scrollImage to bound
     * translationX.
     */
    int imageHeight = 0;
    int imageWidth = 0;
    boolean mSelection = false;
    boolean mDiscoEffect = false;
    ButtonClass mPopUp, mHome, mPlay, mStart, mStop;
    /**
     * Position of the current press, or -1 after a release. Scrolling updates them on each drag,
     * so the dancer-rectangle tests in drag and release use the latest point.
     */
    protected int lastPointerX = -1;
    protected int lastPointerY = -1;
    /**
     * Horizontal scroll offset of the bar in pixels. A screen x plus translationX gives the
     * position in bar image coordinates.
     */
    protected int translationX = 0;
    protected int translationY = 0;
    /**
     * pressedX is the press position on the bar, or -1 after a release. Xcord is the screen x of
     * the highlighted segment.
     */
    int pressedX, releasedX, Xcord;
    int x = 5;
    int y = 5;
    /**
     * Alpha applied to the bar, 0..255. opacityhandler steps it and blend applies it.
     */
    int mOpacity = 255;
    /**
     * Number of the disco overlay image, alternating between 1 and 2.
     */
    int mLight = 1;
    private int mAlpha = 0, mValue = 5;
    private int[] rawInt;
    Graphics mGraphics;
    Thread t;

    /*THREADS*/
    private boolean mTrucking = true;
    private boolean mUpdate = true;
    MMITThread mCatThread = null;
    MMITThread mIdleThread = null;
    MMITThread mLightThread = null;
    /*BUTTON NUMBER*/
    final int BUTTON_HRITHIK = 1;
    final int BUTTON_COMEDY = 2;
    final int BUTTON_BHARATNATYAM = 3;
    final int BUTTON_GANGNAM = 4;
    final int BUTTON_BHANGRA = 5;
    final int BUTTON_LIGHT = 6;
    final int BUTTON_HOME = 7;
    final int BUTTON_POPUP = 8;
    final int BUTTON_PLAY = 9;
    final int BUTTON_START = 10;
    /*IMAGE COUNT FOR DANCE*/
    private final int IMAGE_COUNT_DANCE_STATE = 10;
    /*THREAD NUMBER*/
    private final int CAT_THREAD_NUMBER = 1;
    /**
     * Numbers the timers pass back to MMITThreadNotificationCallback.
     */
    private final int IDLE_THREAD_NUMBER = 2;
    private final int LIGHT_THREAD_NUMBER = 3;
    /*STATE*/
    private final int STATE_HRITHIK = 1;
    private final int STATE_COMEDY = 2;
    private final int STATE_BHARATNATYAM = 3;
    private final int STATE_GANGNAM = 4;
    private final int STATE_BHANGRA = 5;
    /*COUNT*/
    int mScount = 1;
    /**
     * Frame bounds 1..10 and the current frame, counted from 1.
     */
    int mEcount = IMAGE_COUNT_DANCE_STATE;
    int mImageCount = mScount;
    int mCatState = STATE_HRITHIK;
    /**
     * Idle ticks since the last press. pointerPressed clears it.
     */
    int mNotificationCounter = 0;
    int mCurrentDance = BUTTON_HRITHIK;
    String mSoundPath = "Sound/Dance/1.mp3";
    /*BOOLEANS*/
    boolean mShowPopUp = false;
    boolean mFadeIn = false;
    boolean mDanceFlag = true;
    /**
     * Set on first show and by home or back. It makes hideNotify tear down and showNotify rebuild.
     */
    boolean mShowNotify = true;
    boolean mDancing = false;
    boolean mFirstSwipe = true;
    boolean mExecuteThread = true;
    /**
     * mShowPlay holds until Play is pressed. After that, mStartDance shows the stop button and
     * mStopDance shows the start button.
     */
    boolean mShowPlay = true;
    boolean mStartDance = false;
    boolean mStopDance = false;
    /*DANCE REPEAT COUNT*/
    int mDanceCount = 1;
    AudioManager mAudioManager;
    Rectangle mCatRectangle;

    public MainCnvas(MIDlet aMidlet) {

        mAudioManager = AudioManager.getInstance(this);
        // Hit area of the dancer, 100 by 84 at the top-left. Taps there change dance and drags
        // that start there hide the bar.
        mCatRectangle = new Rectangle(0, 0, 100, 84, true);
        setFullScreenMode(true);

        // With the bar showing, back fades it out. Otherwise mShowNotify is set so hideNotify
        // frees resources, and control passes to the ads handler's full-screen call with
        // MainMidlet.mMenu.
        MMITMainMidlet.SetBackCommand(MainCnvas.this, new IExitNotifierInterface() {

            public void Exit() {
                if (mShowPopUp) {
                    mOpacity = 255;
                    mFadeIn = false;
                    opacityhandler();
                } else {
                    mShowNotify = true;
                    BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMenu);
                }

            }
        });
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
        // Any press counts as activity. It clears the idle counter and restarts the swing count of
        // the patterned dances.
        mNotificationCounter = 0;
        mDanceCount = 1;
        mDanceFlag = true;
        lastPointerX = x;
        lastPointerY = y;
        // Start and stop share one position and one id (BUTTON_START), so they are tested before
        // anything else, each only while paint draws it. The handler decides between start and
        // stop from mStartDance.
        if (mStopDance && mStart.IsButtonPointerPressed(x, y)) {
            repaint();
            return;
        }
        if (mStartDance && mStop.IsButtonPointerPressed(x, y)) {
            repaint();
            return;
        }
        System.out.println("Hiiiiiiiiiiiiiii");
        // Until Play is pressed the dancer cannot be tapped. After that, a tap on it while dancing
        // changes the dance, fades out the bar and skips the checks below.
        if (mShowPlay) {
            ButtonClass.SetSoundStatus(false);
            if (mPlay.IsButtonPointerPressed(x, y)) {
                System.out.println("POINTER PRESSED");
                repaint();
            }
        } else {
            System.out.println("mShowPlay=" + mShowPlay);
            /*Change dance on tapping the cat*/
            if (mCatRectangle.contains(x, y) && mStartDance) {
                DanceChange();
                if (mShowPopUp) {
                    mOpacity = 255;
                    mFadeIn = false;
                    opacityhandler();
                }
                return;
            }
        }

        // With the bar hidden, a press goes to popup and then to home, which is tested only
        // without a hardware back key. With the bar showing, the press is recorded for
        // pointerReleased and for the highlight.
        if (!mShowPopUp) {
            if (mPopUp.IsButtonPointerPressed(x, y)) {

                repaint();
                return;
            } else if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                if (mHome.IsButtonPointerPressed(x, y)) {
                    repaint();
                    return;
                }
            }
            /*Selection of scrollbar*/
        } else {
            pressedX = x;
            SetSelectionCordinate(pressedX);
            mSelection = true;
        }
        repaint();
    }

    /**
     * Snaps the press to the start of its 54-pixel segment in image coordinates, then converts
     * back to screen x. Example: translationX 60 and a press at 30 give 90, which is in segment
     * 55..108, so Xcord is 55 - 60 = -5. Presses outside 1..378 leave Xcord unchanged.
     */
    void SetSelectionCordinate(int presedx) {
        presedx = presedx + translationX;
        if ((presedx >= 1) && (presedx <= 54)) {
            Xcord = (1 - translationX);
        } else if ((presedx >= 55) && (presedx <= 108)) {
            Xcord = 55 - translationX;
        } else if ((presedx >= 109) && (presedx <= 162)) {
            Xcord = 109 - translationX;
        } else if ((presedx >= 163) && (presedx <= 216)) {
            Xcord = 163 - translationX;
        } else if ((presedx >= 217) && (presedx <= 270)) {
            Xcord = 217 - translationX;
        } else if ((presedx >= 271) && (presedx <= 324)) {
            Xcord = 271 - translationX;
        } else if ((presedx >= 325) && (presedx <= 378)) {
            Xcord = 325 - translationX;
        }
    }

    protected void showNotify() {
        super.showNotify();
        // mShowNotify is true on first show and after home or back. Only then are the audio
        // manager, buttons and images built. Later shows just resume the current track.
        if (mShowNotify) {
            mAudioManager = AudioManager.getInstance(this);

            // With a hardware back key the home button is not drawn and the popup button sits at x
            // 87. Otherwise popup sits at 5 and home at 200.
            if (MMITMainMidlet.IsHardwareBackKeySupported()) {
                mPopUp = new ButtonClass("buttons/4.png", "buttons/4s.png", 87, 280, BUTTON_POPUP, this);
            } else {
                mPopUp = new ButtonClass("buttons/1.png", "buttons/1s.png", 5, 280, BUTTON_POPUP, this);
            }
            mHome = new ButtonClass("buttons/2.png", "buttons/2s.png", 200, 280, BUTTON_HOME, this);
            mPlay = new ButtonClass("buttons/3.png", "buttons/3s.png", 83, 127, BUTTON_PLAY, this);
            if (BannerStarterImpl.mAdsHandler.IsShowingAds()) {
                // Example: on a 320-pixel-high screen this gives 320 * 15 / 100 = 48. Since y is a
                // field, the moved value stays for later shows.
                y = ((MMITMainMidlet.GetScreenHeight() * 15) / 100);
            }
            // Both share id and position. paint draws one or the other according to mStartDance
            // and mStopDance.
            mStart = new ButtonClass("buttons/play.png", "buttons/play.png", x, y, BUTTON_START, this);
            mStop = new ButtonClass("buttons/pause.png", "buttons/pause.png", x, y, BUTTON_START, this);

            /*LOADING IMAGES CAT*/
            for (int i = 0; i < IMAGE_COUNT_DANCE_STATE; i++) {
                mCatImage[i] = MMITMainMidlet.loadImage("Dance/Hrithik/" + (i + 1) + ".jpeg");
            }
            mCatState = STATE_HRITHIK;
            mDiscoLight = MMITMainMidlet.loadImage("DiscoLight/1.png");
            mImageSelection = MMITMainMidlet.loadImage("pressed.png");
            mImageScroll = MMITMainMidlet.loadImage("scroll.jpg");
            imageWidth = mImageScroll.getWidth();
            imageHeight = mImageScroll.getHeight();
            mShowNotify = false;
        } else {
            /*Resume music if dancing*/
            if (mDancing) {
                // Resumes the track that hideNotify's else branch stopped.
                mAudioManager.playSample(mSoundPath, true, 2, "mp3");
            }

        }
    }

    public void pointerDragged(int pointerX, int pointerY) {

        /*Dragging on the dancer hides the popup*/
        if (mCatRectangle.contains(lastPointerX, lastPointerY)) {
            System.out.println("POINTER DRAGGED");
            if (mShowPopUp) {
                mOpacity = 255;
                mFadeIn = false;
                opacityhandler();
            }

        } else {
            /*Scroll the selection bar*/
            scrollImage(lastPointerX - pointerX, lastPointerY - pointerY);
            lastPointerX = pointerX;
            lastPointerY = pointerY;
            mSelection = false;
            repaint();
        }
    }

    /**
     * The cat thread is stopped before the frames are cleared and is started again after the first
     * three load, so ticks never run against a half-cleared array. Each call loads into a new
     * array, so a loader still running for an earlier dance fills only its own. aImageCount must
     * not exceed mCatImage.length (10).
     */
    void LoadImageProcess(final String aFolderName, final int aImageCount) {
        if (mCatThread != null) {
            mCatThread.StopThread();
            mCatThread = null;
        }
        mCatImage = new Image[mCatImage.length];
        // Only frames 1..3 load before the timer restarts. Slots from index 3 up stay null until
        // the loader fills them, and paint skips them.
        for (int i = 0; i < aImageCount; i++) {
            if (i < 3) {
                mCatImage[i] = MMITMainMidlet.loadImage(aFolderName + (i + 1) + ".jpeg");
            } else {
                mCatImage[i] = null;
            }
        }
        if (mCatThread == null) {
            mCatThread = new MMITThread(this, CAT_THREAD_NUMBER);
            mCatThread.StartThread(200);
        }

        /*Load the remaining frames in the background*/
        final Image[] frames = mCatImage;
        new Thread(new Runnable() {
            public void run() {
                for (int ind = 3; ind < aImageCount; ind++) {
                    frames[ind] = MMITMainMidlet.loadImage(aFolderName + (ind + 1) + ".jpeg");
                }
            }
        }).start();
    }

    /**
     * With mShowNotify set, buttons, images, timers and audio are released so showNotify can
     * rebuild them. Otherwise only sound stops, and showNotify resumes it if mDancing.
     */
    protected void hideNotify() {
        super.hideNotify();
        if (mShowNotify) {
            mPopUp.ClearButton();
            mHome.ClearButton();
            mPlay.ClearButton();
            mDiscoLight = null;
            mImageScroll = null;
            mImageSelection = null;
            /*Stop threads*/
            if (mCatThread != null) {
                mCatThread.StopThread();
                mCatThread = null;
            }
            if (mIdleThread != null) {
                mIdleThread.StopThread();
                mIdleThread = null;
            }
            if (mLightThread != null) {
                mLightThread.StopThread();
                mLightThread = null;
            }
            /*Images*/
            for (int i = 0; i < mCatImage.length; i++) {
                mCatImage[i] = null;
            }
            /*STop sound*/
            if (mAudioManager != null) {
                mAudioManager.stopAll();
                mAudioManager = null;
            }
            System.gc();
        } else {
            if (mAudioManager != null) {
                mAudioManager.stopAll();
            }

        }
    }

    protected void paint(Graphics g) {


        // Keeps the index within 1..10 so mImageCount - 1 is a valid slot. For example, 0 becomes
        // 1.
        if (mImageCount > mEcount
                || mImageCount < mScount) {
            mImageCount = mScount;
        }
        if (mCatImage[mImageCount - 1] != null) {
            g.drawImage(mCatImage[mImageCount - 1], 0, 0, 0);
            // The overlay is drawn only over a loaded frame and only while mDiscoEffect is on.
            if (mDiscoEffect && mDiscoLight != null) {
                g.drawImage(mDiscoLight, 0, 0, 0);
            }
        }
        if (mShowPlay) {
            mPlay.DrawButtons(g);
        }
        if (mStartDance) {
            mStop.DrawButtons(g);
        }
        if (mStopDance) {
            mStart.DrawButtons(g);
        }


        if (mShowPopUp) {
            // The bar is rebuilt with the current alpha on each paint and shifted left by
            // translationX at y 286.
            g.drawImage(blend(mImageScroll, (mOpacity)), -translationX, 286, Graphics.TOP | Graphics.LEFT);
            // The highlight shows only during a press on the bar. A drag clears mSelection.
            if (!(mCatRectangle.contains(lastPointerX, lastPointerY)) && mSelection) {
                g.drawImage(mImageSelection, (Xcord), 286, 0);
            }
        } else {
            mPopUp.DrawButtons(g);

            if (!MMITMainMidlet.IsHardwareBackKeySupported()) {
                mHome.DrawButtons(g);
            }
        }

        // When the ads handler reports a banner change, the canvas repaints.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {

            public void BannerChangedNotification(boolean aShowingAds) {
                MainCnvas.this.repaint();

            }

        }, 100, 14, this);
    }

    public void MMITThreadNotificationCallback(int aThreadNumber) {
        // Ticks are ignored unless mDancing, so stopping freezes the frame, the idle count and the
        // light swapping.
        if (mDancing) {
            switch (aThreadNumber) {
                case CAT_THREAD_NUMBER:
                    switch (mCatState) {
                        /*Hrithik State*/
                        case STATE_HRITHIK:

                            if (mImageCount == mEcount) {
                                mImageCount = mScount;
                            } else {
                                if (mDanceFlag) {
                                    mImageCount++;
                                } else {
                                    mImageCount--;
                                    if (mImageCount == 4) {
                                        mDanceFlag = true;
                                    }
                                }
                                if (mImageCount == 6) {

                                    mDanceFlag = false;
                                    mDanceCount++;

                                }

                                if (mDanceCount == 4) {
                                    mDanceFlag = true;
                                    mDanceCount = 0;
                                }



                            }

                            break;
                        /*Comedy State*/
                        case STATE_COMEDY:
                            if (mImageCount == mEcount) {
                                mImageCount = mScount;
                            } else {



                                if (mDanceFlag) {
                                    mImageCount++;
                                } else {
                                    mImageCount--;
                                    if (mImageCount == 2) {
                                        mDanceFlag = true;
                                    }
                                }
                                if (mImageCount == 4) {

                                    mDanceFlag = false;
                                    mDanceCount++;

                                }

                                if (mDanceCount == 4) {
                                    mDanceFlag = true;
                                    mDanceCount = 0;
                                }
                            }

                            break;
                        /*Bharatnatyam State*/
                        case STATE_BHARATNATYAM:
                            if (mImageCount == mEcount) {
                                mImageCount = mScount;
                            } else {
                                mImageCount++;
                            }

                            break;
                        /*GangNam State*/
                        case STATE_GANGNAM:
                            // Swings between 10 and 8 at the top. Reaching 10 wraps to 1 only once
                            // the fourth peak has reset mDanceCount to 0, so the wrap comes on the
                            // tick after that reset.
                            if (mImageCount == mEcount && mDanceCount == 0) {
                                mImageCount = mScount;
                            } else {
                                if (mDanceFlag) {
                                    mImageCount++;
                                } else {
                                    mImageCount--;
                                    if (mImageCount == 8) {
                                        mDanceFlag = true;
                                    }
                                }
                                if (mImageCount == 10) {

                                    mDanceFlag = false;
                                    mDanceCount++;

                                }

                                if (mDanceCount == 4) {
                                    mDanceFlag = true;
                                    mDanceCount = 0;
                                }
                            }

                            break;
                        /*Bhangra State*/
                        case STATE_BHANGRA:
                            if (mImageCount == mEcount) {
                                // After 10 the loop returns to frame 4, so after a wrap it covers
                                // frames 4..10.
                                mImageCount = 4;
                            } else {
                                mImageCount++;
                            }
                            break;

                    }
                    break;
                /*Idle: switch to the next dance after a while without input*/
                case IDLE_THREAD_NUMBER:
                    mNotificationCounter++;
                    // With 100 ms ticks, 101 ticks without a press is about 10 s. Then backlight 0
                    // is set to level 100 and the next dance starts.
                    if (mNotificationCounter > 100) {
                        DeviceControl.setLights(0, 100);
                        mNotificationCounter = 0;
                        // mCurrentDance runs 1..5, matching BUTTON_HRITHIK..BUTTON_BHANGRA.
                        // Wrapping at BUTTON_LIGHT keeps the cycle from reaching it.
                        mCurrentDance++;
                        if (mCurrentDance == BUTTON_LIGHT) {
                            mCurrentDance = BUTTON_HRITHIK;
                        }
                        ButtonClickNotification(mCurrentDance);
                    }
                    break;
                case LIGHT_THREAD_NUMBER:
                    LoadDiscoLight();
                    break;
                default:
                    break;
            }
            repaint();
        }
    }

    /**
     * Each light tick loads the other of the two overlay images from resources.
     */
    void LoadDiscoLight() {
        if (mLight == 1) {
            mLight = 2;
        } else {
            mLight = 1;
        }
        mDiscoLight = MMITMainMidlet.loadImage("DiscoLight/" + mLight + ".png");
    }

    /**
     * Choosing the current dance again only restarts its track. Frames reload only when mCatState
     * changes, and the same holds for the four dance methods below.
     */
    void DanceHrithik() {
        mCurrentDance = BUTTON_HRITHIK;
        mSoundPath = "Sound/Dance/1.mp3";
        if (mDancing) {
            mAudioManager.playSample(mSoundPath, true, 2, "mp3");
        }
        if (mCatState != STATE_HRITHIK) {
            mCatState = STATE_HRITHIK;
            LoadImageProcess("Dance/Hrithik/", mEcount);
        }
    }

    void DanceComedy() {
        mCurrentDance = BUTTON_COMEDY;
        mSoundPath = "Sound/Dance/2.mp3";
        if (mDancing) {
            mAudioManager.playSample(mSoundPath, true, 2, "mp3");
        }
        if (mCatState != STATE_COMEDY) {
            mCatState = STATE_COMEDY;
            LoadImageProcess("Dance/Comedy/", mEcount);
        }
    }

    void DanceBharatnatyam() {
        mCurrentDance = BUTTON_BHARATNATYAM;
        mSoundPath = "Sound/Dance/3.mp3";
        if (mDancing) {
            mAudioManager.playSample(mSoundPath, true, 2, "mp3");
        }
        if (mCatState != STATE_BHARATNATYAM) {

            mCatState = STATE_BHARATNATYAM;
            LoadImageProcess("Dance/BharatNatyam/", mEcount);
        }
    }

    void DanceGangnam() {
        mCurrentDance = BUTTON_GANGNAM;
        mSoundPath = "Sound/Dance/4.mp3";
        if (mDancing) {
            mAudioManager.playSample(mSoundPath, true, 2, "mp3");
        }
        if (mCatState != STATE_GANGNAM) {
            mCatState = STATE_GANGNAM;
            LoadImageProcess("Dance/Gangnam/", mEcount);
        }
    }

    void DanceBhangra() {
        mCurrentDance = BUTTON_BHANGRA;
        mSoundPath = "Sound/Dance/5.mp3";
        if (mDancing) {
            mAudioManager.playSample(mSoundPath, true, 2, "mp3");
        }
        if (mCatState != STATE_BHANGRA) {
            mCatState = STATE_BHANGRA;
            LoadImageProcess("Dance/Bhangra/", mEcount);
        }
    }

    /**
     * Timers are created only when absent, so repeated calls add none. The cat steps every 200 ms
     * and the idle counter every 100 ms. The track starts whatever mDancing is.
     */
    void StartCatThread() {
        if (mCatThread == null) {
            mCatThread = new MMITThread(this, CAT_THREAD_NUMBER);
            mCatThread.StartThread(200);
        }
        if (mIdleThread == null) {
            mIdleThread = new MMITThread(this, IDLE_THREAD_NUMBER);
            mIdleThread.StartThread(100);
        }
        if (mAudioManager != null) {
            mAudioManager.playSample(mSoundPath, true, 2, "mp3");
        }
    }

    /**
     * Swaps the overlay every 200 ms, also while mDiscoEffect is off, since paint alone checks
     * that flag.
     */
    void StartLightThread() {

        if (mLightThread == null) {
            mLightThread = new MMITThread(this, LIGHT_THREAD_NUMBER);
            mLightThread.StartThread(200);
        }
    }

    /**
     * Receives ids from ButtonClass callbacks and from the bar, idle and tap paths.
     */
    public void ButtonClickNotification(int buttonId) {
        switch (buttonId) {
            case BUTTON_HRITHIK:
                DanceHrithik();
                break;
            case BUTTON_COMEDY:
                DanceComedy();
                break;
            case BUTTON_BHARATNATYAM:
                DanceBharatnatyam();
                break;
            case BUTTON_GANGNAM:
                DanceGangnam();
                break;
            case BUTTON_BHANGRA:
                DanceBhangra();
                break;
            case BUTTON_LIGHT:
                if (mDiscoEffect) {
                    mDiscoEffect = false;
                } else {
                    mDiscoEffect = true;
                }
                break;
            // Same effect as back while the bar is hidden.
            case BUTTON_HOME:
                mShowNotify = true;
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMenu);
                break;
            case BUTTON_POPUP:
                mShowPopUp = true;
                mOpacity = 0;
                mFadeIn = true;
                opacityhandler();
                break;
            case BUTTON_PLAY:
                // Play is used once. It hides itself, shows the stop button and starts timers and
                // track. mDancing is set afterwards, and only then do ticks take effect.
                mShowPlay = false;
                mStartDance = true;
                ButtonClass.SetSoundStatus(false);
                StartDancing();
                mDancing = true;
                repaint();
                break;
            case BUTTON_START:
                // Start and stop share this id, and mStartDance tells which of them was tapped.
                if (mStartDance) {
                    System.out.println("STOPPPPPPPPPPPPPPPPPPPPPPPP");
                    mDancing = false;
                    mStartDance = false;
                    mStopDance = true;
                    mAudioManager.stopAll();
                } else {
                    System.out.println("STARTTTTTTTTTTTTTTTTTTTTTTTT");
                    mAudioManager.playSample(mSoundPath, true, 2, "mp3");
                    mDancing = true;
                    mStartDance = true;
                    mStopDance = false;
                }
                break;
        }
        repaint();
    }

    /**
     * mFadeIn picks the direction and must be set before the call: true fades in and false fades
     * out. Each step is 17, so 15 steps of 100 ms cover 0..255, about 1.5 s. A fade-in ends as
     * soon as a fade-out starts.
     */
    void opacityhandler() {
        mExecuteThread = true;
        if (mExecuteThread) {
            new Thread(new Runnable() {

                public void run() {
                    if (mFadeIn) {

                        // The mFadeIn test lets a fade-out end this loop early.
                        while (mOpacity < 255 && mFadeIn) {
                            mOpacity += 17;
                            repaint();
                            try {
                                Thread.sleep(100);

                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Pins the end value after the last step.
                        mOpacity = 255;
                    } else {

                        // From 255, 15 steps of 17 reach exactly 0.
                        while (mOpacity > 0) {
                            mOpacity -= 17;
                            repaint();
                            try {
                                Thread.sleep(100);

                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }

                        mOpacity = 0;
                        // Clearing mShowPopUp makes paint draw the popup and home buttons again.
                        mShowPopUp = false;
                        repaint();
                    }
                    mExecuteThread = false;
                }
            }).start();
        }

    }

    /**
     * Gives every pixel that is not fully transparent the alpha aOpacity and leaves fully
     * transparent pixels as they are. A new image is built on each call, and paint calls it on
     * every frame while the popup shows. aOpacity must stay within 0..255 so it fits the alpha
     * byte.
     */
    private Image blend(Image img, int aOpacity) {
        int[] rgbdata = new int[img.getWidth() * img.getHeight()];
        img.getRGB(rgbdata, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < rgbdata.length; i++) {
            int pixel = rgbdata[i];
            // o is sign-extended for alpha 128..255, but only its test against zero is used.
            int o = (pixel & 0xFF000000) >> (24);
            int r = (pixel & 0x00FF0000) >> (16);
            int g = (pixel & 0x0000FF00) >> (8);
            int b = (pixel & 0x000000FF) >> (0);
            if (o != 0) {
                // Example: pixel 0x80FF0000 with aOpacity 51 becomes 0x33FF0000.
                rgbdata[i] = (aOpacity << 24) + (r << 16) + (g << 8) + b;
            } else {
                rgbdata[i] = (o << 24) + (r << 16) + (g << 8) + b;
            }


        }
        return Image.createRGBImage(rgbdata, img.getWidth(), img.getHeight(), true);
    }

    /**
     * Clamps translationX to 0..imageWidth - getWidth(). For example, a 400-pixel image on a
     * 240-pixel canvas allows 0..160. A bar no wider than the canvas does not scroll, and deltaY
     * is not used.
     */
    void scrollImage(int deltaX, int deltaY) {
        if (imageWidth > this.getWidth()) {
            translationX += deltaX;
            if (translationX < 0) {
                translationX = 0;
            } else if (translationX + this.getWidth() > imageWidth) {
                translationX = imageWidth - this.getWidth();
            }
        }
        repaint();
    }

    /**
     * A release whose press began on the dancer is ignored here. In that case pointerPressed has
     * already changed the dance. Each release sets pressedX back to -1, so a release picks from
     * the bar only after a press on it.
     */
    public void pointerReleased(int pointerX, int pointerY) {
        if (!(mCatRectangle.contains(lastPointerX, lastPointerY))) {
            System.out.println("POINTER RELEASED");
            lastPointerX = -1;
            lastPointerY = -1;
            releasedX = pointerX;
            ButtonNotification(pressedX, releasedX);
            pressedX = -1;
            mSelection = false;
            repaint();
        }
    }

    /**
     * Acts only when the release is at the press x or at most 10 pixels left of it, which counts
     * as a tap. Any other release selects nothing. A tap first fades the bar out and then picks by
     * segment.
     */
    void ButtonNotification(int presedx, int releasedx) {
        if (presedx - releasedx >= 0 && presedx - releasedx <= 10) {
            if (mShowPopUp) {

                mOpacity = 255;
                mFadeIn = false;
                opacityhandler();
            }
            // The bar is mapped in 54 px segments in image coordinates. The second segment picks
            // Bhangra and the third Comedy, so bar order differs from the button numbering.
            // Positions 108 and 162 go to the earlier branch.
            presedx = presedx + translationX;
            if ((presedx >= 1) && (presedx <= 54)) {
                ButtonClickNotification(BUTTON_HRITHIK);

            } else if ((presedx >= 55) && (presedx <= 108)) {
                ButtonClickNotification(BUTTON_BHANGRA);

            } else if ((presedx >= 108) && (presedx <= 162)) {
                ButtonClickNotification(BUTTON_COMEDY);

            } else if ((presedx >= 162) && (presedx <= 216)) {
                ButtonClickNotification(BUTTON_BHARATNATYAM);

            } else if ((presedx >= 217) && (presedx <= 270)) {
                ButtonClickNotification(BUTTON_GANGNAM);

            } else if ((presedx >= 271) && (presedx <= 324)) {
                ButtonClickNotification(BUTTON_LIGHT);

            } else if ((presedx >= 325) && (presedx <= 378)) {
                // The last segment acts as the home button.
                ButtonClickNotification(BUTTON_HOME);

            }

        }

    }

    /**
     * Track completion needs no action here.
     */
    public void AudioManagerCompleted(int completedId) {
    }

    /**
     * Starts the cat, idle and light timers and the track, and marks the first swipe as used.
     */
    void StartDancing() {
        StartCatThread();
        StartLightThread();
        mFirstSwipe = false;
    }

    /**
     * The first use starts dancing. Later uses step mCurrentDance through 1..5 and wrap, for
     * example 5 to 6 to 1.
     */
    void DanceChange() {
        if (mCatRectangle.contains(lastPointerX, lastPointerY)) {
            if (mFirstSwipe) {
                StartDancing();
            } else {
                mCurrentDance++;
                if (mCurrentDance == BUTTON_LIGHT) {
                    mCurrentDance = BUTTON_HRITHIK;
                }
                ButtonClickNotification(mCurrentDance);
            }
        }
    }
}
