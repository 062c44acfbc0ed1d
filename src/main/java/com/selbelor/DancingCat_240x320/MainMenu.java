/*
 * Builds the main menu screen: a background, a column of six image buttons against the right edge,
 * and an ad banner drawn over them. A tap goes to the ad handler first and then to each visible
 * button. A button reports its id back through ButtonClickNotification, which either switches the
 * shared display to another screen, starts ads or closes the midlet. When the device has a
 * hardware back key, only the first five buttons are drawn and hit-tested, so the exit button
 * drops out and the back key closes the app instead.
 */
package com.selbelor.DancingCat_240x320;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.ButtonImageName;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu canvas with the play, more apps, about, ads, help and exit buttons.
 */
public class MainMenu extends Canvas implements IButtonInterface {

    Image mbackground_image;
    private MainMidlet amidlet;
    /**
     * All six buttons are always created, but only the first mButtonCount of them are drawn and
     * receive taps.
     */
    ButtonClass mbutton[] = new ButtonClass[6];
    ButtonClass mbutton_Back = new ButtonClass();
    ButtonClass mbutton_Camera = new ButtonClass();
    //button name declaration
    private final int BUTTON_Play = 1;
    private final int BUTTON_More_Apps = 2;
    private final int BUTTON_About = 3;
    private final int BUTTON_Ads = 4;
    private final int BUTTON_Help = 5;
    private final int BUTTON_Exit = 6;
    /**
     * Set once in the constructor to 5 or 6, and used as the loop bound in both paint and
     * pointerPressed.
     */
    int mButtonCount;

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
        // The loop stops at mButtonCount, so the exit button in the last slot ignores taps
        // whenever it is hidden.
        for (int j = 0; j < mButtonCount; j++) {
            mbutton[j].IsButtonPointerPressed(x, y);
            repaint();
        }
    }

    public MainMenu(MainMidlet aMidlet) {
        this.amidlet = aMidlet;

        // the exit button is hidden when the device has a hardware back key
        if (MMITMainMidlet.IsHardwareBackKeySupported()) {
            mButtonCount = 5;
        } else {
            mButtonCount = 6;
        }

        mbackground_image = MMITMainMidlet.loadImage("menu.jpg");
        LoadButton();
        setFullScreenMode(true);
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {

            public void Exit() {
                MainMidlet.mMaintMidletS.close();
            }
        });
    }

    public void LoadButton() {
        boolean flag = true;
        int count = 0;
        int xcord = 0;
        int ycord = 0;
        int margin = 5;
        int butId[] = {BUTTON_Play, BUTTON_More_Apps,
            BUTTON_About, BUTTON_Ads, BUTTON_Help, BUTTON_Exit
        };
        // Image names follow the slot number, so slot i loads "menu_buttons/(i+1).png" plus an "s"
        // variant for the pressed state, and it reports butId[i].
        for (int i = 0; i < 6; i++) {
            mbutton[i] = new ButtonClass("menu_buttons/" + (i + 1) + ".png", "menu_buttons/" + (i + 1) + "s.png", 0, 0, butId[i], this);
            // The first button fixes x so that its right edge touches the screen edge. It also
            // sets y to centre a stack of six buttons of its own height, shifted 30 down. For
            // example, a 240x320 screen and a 40-pixel button give (320-240)/2+30 = 70. Each later
            // button is placed one own-height below the previous one.
            if (xcord == 0) {
                xcord = MMITMainMidlet.GetScreenWidth() - mbutton[i].GetWidthOfImage();
                ycord = (MMITMainMidlet.GetScreenHeight() - (mbutton[i].GetHeightOfImage() * 6)) / 2 + 30;
            } else ycord += mbutton[i].GetHeightOfImage();

            mbutton[i].SetCordinates(xcord, ycord);
        }
    }

    /**
     * Painting the graphics.
     */
    protected void paint(Graphics g) {
        g.drawImage(mbackground_image, 0, 0, 0);
        for (int i = 0; i < mButtonCount; i++) {
            mbutton[i].DrawButtons(g);
        }
        // The banner is painted after the buttons, so it covers any overlap, and its callback
        // repaints the menu whenever the shown banner changes.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback() {

            public void BannerChangedNotification(boolean aShowingAds) {
                repaint();
            }
        }, 90, 15, this);
    }

    /**
     * Button ids start at 1 and match butId. An id with no case only triggers the repaint at the
     * end.
     */
    public void ButtonClickNotification(int buttonId) {
        switch (buttonId) {

            case BUTTON_Play:
                amidlet.startMainCanvas();
                break;
            case BUTTON_More_Apps:
                MMITMainMidlet.LaunchMoreApps();
                break;
            case BUTTON_Ads:
                BannerStarterImpl.mAdsHandler.StartFullScreenAds(this);
                break;
            case BUTTON_About:
                ButtonImageName backbutton = new ButtonImageName();
                backbutton.mButtonNormalImg = "about/back.png";
                backbutton.mButtonPressedImg = "about/backp.png";
                AboutCanvas about = new AboutCanvas("about/about.png", this, backbutton ,null , 50, 100);
                about.setBackgroundColor(0xe56afe);
                MainMidlet.mDisplay.setCurrent(about);
                break;
            case BUTTON_Help:

                AboutProductCanvas helpCanvas = new AboutProductCanvas("help.jpg", "help_back_button/1.png", "help_back_button/1s.png", this);
                helpCanvas.SetXYPositionOfButton(200, 280);
                MainMidlet.mDisplay.setCurrent(helpCanvas);

                break;
            case BUTTON_Exit:
                MainMidlet.mMaintMidletS.close();
                break;
        }
        repaint();
    }
}
