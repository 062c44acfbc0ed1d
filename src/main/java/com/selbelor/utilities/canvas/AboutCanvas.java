package com.selbelor.utilities.canvas;

import com.selbelor.utilities.buttonclass.ButtonImageName;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Displayable;

/**
 * The about screen: the image at aX, aY on a background colour, and the back button.
 */
public class AboutCanvas extends AboutProductCanvas {

    /**
     * aListener is null at the one caller, where the back button only goes back.
     */
    public AboutCanvas(String aImageName, Displayable aBackDisplayable, ButtonImageName aBackButton, IButtonInterface aListener, int aX, int aY) {
        super(aImageName, aBackButton.mButtonNormalImg, aBackButton.mButtonPressedImg, aBackDisplayable);
        mImageX = aX;
        mImageY = aY;
    }

    public void setBackgroundColor(int aColor) {
        mBackgroundColor = aColor;
    }
}
