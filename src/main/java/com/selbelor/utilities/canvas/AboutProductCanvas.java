/*
 * Shows one image over a background fill on a full-screen canvas, with a single back button in the
 * bottom right corner. The canvas is its own button listener: a touch goes to the button, which
 * calls back here and makes the stored displayable current again.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.DancingCat_240x320.MainMidlet;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A full-screen image with a back button that makes the back displayable current again.
 */
public class AboutProductCanvas extends Canvas implements IButtonInterface {

    Image mImage;
    int mImageX, mImageY, mBackgroundColor;
    ButtonClass mBackButton;
    Displayable mBackDisplayable;

    /**
     * The back button starts at the bottom right corner of the screen.
     */
    public AboutProductCanvas(String aImageName, String aButtonImage, String aButtonPressedImage, Displayable aBackDisplayable) {
        setFullScreenMode(true);
        mImage = MMITMainMidlet.loadImage(aImageName);
        mBackDisplayable = aBackDisplayable;
        mBackButton = new ButtonClass(aButtonImage, aButtonPressedImage, 0, 0, 1, this);
        // The position comes from the layout size, not from getWidth: on a 240x320 layout a 40x30
        // button image lands at 200, 290.
        SetXYPositionOfButton(MMITMainMidlet.GetScreenWidth() - mBackButton.GetWidthOfImage(),
                MMITMainMidlet.GetScreenHeight() - mBackButton.GetHeightOfImage());
    }

    public void SetXYPositionOfButton(int aX, int aY) {
        mBackButton.SetCordinates(aX, aY);
    }

    protected void paint(Graphics g) {
        g.setColor(mBackgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Drawn at 0, 0 on black unless a subclass sets the position and colour; the button is
        // drawn after it so it stays on top.
        g.drawImage(mImage, mImageX, mImageY, 0);
        mBackButton.DrawButtons(g);
    }

    protected void pointerPressed(int x, int y) {
        mBackButton.IsButtonPointerPressed(x, y);
    }

    /**
     * The id is not checked, since only one button reports here.
     */
    public void ButtonClickNotification(int aButtonId) {
        Display.getDisplay(MainMidlet.getInstance()).setCurrent(mBackDisplayable);
    }
}
