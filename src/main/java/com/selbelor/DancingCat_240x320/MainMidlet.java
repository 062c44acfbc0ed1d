package com.selbelor.DancingCat_240x320;

import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

import vInAppAdEngine.VservAdListener;

/**
 * Ad callbacks arrive here and are forwarded to BannerStarterImpl.mAdsHandler. The click and skip
 * callbacks are ignored.
 */
public class MainMidlet extends MIDlet implements VservInterface, VservAdListener {

    /**
     * Only startMainApp assigns this. SplashScreenView reads it when the slides end, so
     * startMainApp must run before the splash screen finishes.
     */
    static MainMidlet mMidlet = null;
    /**
     *
     *       This instance variable is used for further acess of all the objects involved in the application
     *
     */
    public static MainMidlet mMaintMidletS = null;
    /** 
     *
     *      This object is used for drawing stuffs for game and infact its the container of all the stuff
     *
     */    
    public static MainCnvas mCnvas;

    public static MainMenu mMenu;
    /**
     *
     *      Object for the display.
     *
     */
    public static Display mDisplay;

    /*
     *
     *      object for the splash screen
     *
     */
    public SplashScreenView mSplashScreenView;

    private static MainMidlet self;

    private Alert progress = new Alert("Saving", "Saving image", null, AlertType.INFO);
    private Alert error = new Alert("Error!", "Error happened.", null, AlertType.ERROR);
    private Alert exitPrompt = new Alert("Exit?", "Exit, really?", null, AlertType.CONFIRMATION);

    /**
     * A priority of 1 ranks before 2.
     */
    private Command yes = new Command("Yes", Command.OK, 1);
    private Command no = new Command("No", Command.CANCEL, 2);

    /**
     * App is initiated here.
     */
    public void startApp() {
        //store the current instance to use at various places.
        mDisplay = Display.getDisplay(this);
        // MIDP calls startApp again when the app resumes from pause, so every resume restarts the
        // ads starter.
        mMaintMidletS = this;

        String BLOCK_FILE = "Dancing_Cat_J2me";
        String ADS_ID = "MobiMonsterInfotech_TalkingCatMadam_Nokia";
        // 240 and 320 are the screen size this build is laid out for.
        BannerStarterImpl.Start_MMIT_Method_v2(BLOCK_FILE, ADS_ID, 240, 320);
    }

    /**
     *    This function is called to start the Splash Screen
     */
    public void StartSplashScreen() {
        // Each splash slide stays up for 3000 ms unless a key or touch moves it on.
        mSplashScreenView = new SplashScreenView(3000);
        MainMidlet.mDisplay.setCurrent(mSplashScreenView);
    }

    /**
     *
     *      This function is called to start the main menu.
     */
    public void StartMainMenu() {
        // A new menu is built each time, which reloads its background and button images.
        mMenu = new MainMenu(this);
        MainMidlet.mDisplay.setCurrent(mMenu);
    }

    /**
     * Starts the main game canvas.
     */
    public void startMainCanvas() {
        mCnvas = new MainCnvas(this);
        System.out.println("Starting MainCanvas");
        MainMidlet.mDisplay.setCurrent(mCnvas);
    }

    /**
     *
     *      function for pause app state.
     */
    public void pauseApp() {
    }

    /**
     *
     * @param unconditional
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Returns an instance of the MainMidlet that is currently running.
     */
    public static MainMidlet getInstance() {
        // This is null until startApp or startMainApp has run.
        return mMaintMidletS;
    }

    /**
     *
     *      Shows full screen ads over the main menu.
     */
    public void showExitPrompt() {
       // Shows the full screen ads over mMenu, which is null until StartMainMenu has run.
       BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMenu); 
    }

    /**
     * Returns to the main menu.
     */
    public void exit() {
        // This only returns to the main menu. It does not end the app.
        mDisplay.setCurrent(this.mMenu);
    }

    public void close() {
        // Goes through the non-direct path so an exit ad can be shown first.
        MMITExit(false);
    }

    //following section deals with all the Vserv ads and in-app ads
    public void vservAdReceived(Object o) {
        System.out.println("Ads received here in midlet");
        BannerStarterImpl.mAdsHandler.vservAdReceived(o);
    }

    public void vservAdFailed(Object o) {
        System.out.println("Ads not received here in midlet");
        BannerStarterImpl.mAdsHandler.vservAdFailed(o);
    }

    public void inneractiveOnReceiveAd() {
        BannerStarterImpl.mAdsHandler.inneractiveOnReceiveAd();
    }

    public void inneractiveOnFailedToReceiveAd() {
        BannerStarterImpl.mAdsHandler.inneractiveOnFailedToReceiveAd();
    }

    public void inneractiveOnClickAd() {
    }

    public void inneractiveOnSkipAd() {
    }

    public void inneractiveOnReceiveDefaultAd() {
        BannerStarterImpl.mAdsHandler.inneractiveOnReceiveDefaultAd();
    }

    public void constructorMainApp() {
    }

    /**
    Starts the splash screen and the ads module.
     */
    public void startMainApp() {
        mMidlet = this;
        mMaintMidletS = this;
        //set the app to the view.
        MainMidlet.mDisplay = Display.getDisplay(this);
        this.StartSplashScreen();
        BannerStarterImpl.StartAdsModule();
    }

    /**
    Shows the displayable stored for the mid ads again.
     */
    public void resumeMainApp() {
        // vservDisplayable is the screen that LaunchAdsProvider1 stored for a mid ad.
        Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
    }


    /** METHOD : LaunchAdsProvider1

    aPosition 1 : START
    aPosition 2 : MID
    aPosition 3 : END

    aCanvas :  Screen to return to after mid ads */
    public void LaunchAdsProvider1(int aPosition, Canvas aCanvas) {
        System.out.println("LaunchAdsProvider1");
        String showPosition = null;
        // Any value other than 1 or 2 is treated as the end position. That path calls destroyApp
        // first, but not notifyDestroyed.
        if (aPosition == 1) {
            showPosition = "start";
        } else if (aPosition == 2) {
            // Stored so that resumeMainApp can return to this screen after the mid ad.
            BannerStarterImpl.vservDisplayable = aCanvas;
            showPosition = "mid";
        } else {
            this.destroyApp(true);
            showPosition = "end";
        }


        //Creatins the Hashtable and inserting the vserv configuration values
        Hashtable vservConfigTableAd = new Hashtable();
        // Only the start ad is marked as mandatory to view.
        if (showPosition == "start") {
            vservConfigTableAd.put("viewMandatory", "true");
        }
        vservConfigTableAd.put("zoneId", "9065");
        vservConfigTableAd.put("showAt", showPosition);
        // The midlet itself is passed in as the VservInterface.
        new VservManager(this, vservConfigTableAd);
    }

    public void MMITExit(boolean aDirectExit) {

        if (aDirectExit) {
            this.destroyApp(true);
            this.notifyDestroyed();
        } else {
            // The exit ad is shown only when the app is not blocked, is not the full version and
            // has its exit-ad flag set to 1. On that path, ending the app is left to the ad flow.
            if ((BannerStarterImpl.mIsApplicationBlocked == false) && (BannerStarterImpl.mIsApplicationFullVersion == false) && (BannerStarterImpl.mShowAdsAdsAtExit == 1)) {
                LaunchAdsProvider1(3, null);
            } else {
                this.destroyApp(true);
                this.notifyDestroyed();
            }
        }
    }
}
