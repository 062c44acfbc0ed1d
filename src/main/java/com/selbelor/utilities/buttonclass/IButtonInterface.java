package com.selbelor.utilities.buttonclass;

public interface IButtonInterface {

    /**
     * Called with the id of the button that a touch pressed.
     */
    public void ButtonClickNotification(int aButtonId);
}
