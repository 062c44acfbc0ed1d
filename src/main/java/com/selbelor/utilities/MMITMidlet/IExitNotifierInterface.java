package com.selbelor.utilities.MMITMidlet;

public interface IExitNotifierInterface {

    /**
     * Called when the Back command of the screen is chosen.
     */
    public void Exit();
}
