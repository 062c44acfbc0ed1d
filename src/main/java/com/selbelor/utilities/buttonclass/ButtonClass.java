package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.rectangle.Rectangle;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button that tells its listener when a touch presses it.
 */
public class ButtonClass {

    /**
     * The sound switch of the whole app.
     */
    public static boolean mSoundOnStatus = true;
    Image mNormalImage, mPressedImage;
    int mX, mY, mButtonId;
    boolean mPressed;
    IButtonInterface mListener;

    public ButtonClass() {
    }

    public ButtonClass(String aNormalImage, String aPressedImage, int aX, int aY, int aButtonId, IButtonInterface aListener) {
        mNormalImage = MMITMainMidlet.loadImage(aNormalImage);
        mPressedImage = MMITMainMidlet.loadImage(aPressedImage);
        mButtonId = aButtonId;
        mListener = aListener;
        SetCordinates(aX, aY);
    }

    public static void SetSoundStatus(boolean aSoundOn) {
        mSoundOnStatus = aSoundOn;
    }

    /**
     * A touch inside the button's image shows it pressed on the next draw and calls the listener.
     */
    public boolean IsButtonPointerPressed(int aX, int aY) {
        if (!new Rectangle(mX, mY, GetWidthOfImage(), GetHeightOfImage(), true).contains(aX, aY)) {
            return false;
        }
        mPressed = true;
        mListener.ButtonClickNotification(mButtonId);
        return true;
    }

    public void DrawButtons(Graphics g) {
        g.drawImage(mPressed ? mPressedImage : mNormalImage, mX, mY, 0);
        mPressed = false;
    }

    public void SetCordinates(int aX, int aY) {
        mX = aX;
        mY = aY;
    }

    public int GetWidthOfImage() {
        return mNormalImage.getWidth();
    }

    public int GetHeightOfImage() {
        return mNormalImage.getHeight();
    }

    public void ClearButton() {
        mNormalImage = null;
        mPressedImage = null;
    }
}
