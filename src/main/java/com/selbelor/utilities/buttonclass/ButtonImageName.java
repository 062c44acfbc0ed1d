package com.selbelor.utilities.buttonclass;

/**
 * The image names of a button, in its normal and pressed look.
 */
public class ButtonImageName {

    public String mButtonNormalImg;
    public String mButtonPressedImg;
}
