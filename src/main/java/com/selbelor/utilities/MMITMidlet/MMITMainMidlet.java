package com.selbelor.utilities.MMITMidlet;

import com.selbelor.DancingCat_240x320.MainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Helpers for the running MIDlet, its screen and its resources.
 */
public class MMITMainMidlet {

    /**
     * Loads "/" + aName from the JAR. A missing image is reported and gives null.
     */
    public static Image loadImage(String aName) {
        try {
            return Image.createImage("/" + aName);
        } catch (IOException e) {
            System.out.println("Image not loaded: " + aName + " " + e);
            return null;
        }
    }

    /**
     * Adds a Back command to aDisplayable that calls aNotifier.Exit().
     */
    public static void SetBackCommand(Displayable aDisplayable, final IExitNotifierInterface aNotifier) {
        aDisplayable.addCommand(new Command("Back", Command.BACK, 1));
        aDisplayable.setCommandListener(new CommandListener() {

            public void commandAction(Command aCommand, Displayable aDisplayable) {
                aNotifier.Exit();
            }
        });
    }

    /**
     * The layout size handed to BannerStarterImpl.Start_MMIT_Method_v2.
     */
    public static int GetScreenWidth() {
        return BannerStarterImpl.mScreenWidth;
    }

    public static int GetScreenHeight() {
        return BannerStarterImpl.mScreenHeight;
    }

    /**
     * A phone with a keypad has a hardware key for Back. Nokia phones tell their keyboard in
     * com.nokia.keyboard.type, which is "None" on a full touch phone and unset on other hosts.
     */
    public static boolean IsHardwareBackKeySupported() {
        String keyboard = System.getProperty("com.nokia.keyboard.type");
        return keyboard != null && !keyboard.equals("None");
    }

    /**
     * Opens the address in the JAD's More-Apps-URL setting.
     */
    public static void LaunchMoreApps() {
        MainMidlet midlet = MainMidlet.getInstance();
        try {
            midlet.platformRequest(midlet.getAppProperty("More-Apps-URL"));
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
