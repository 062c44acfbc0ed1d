/*
 * Stand-in for the full-screen ad SDK (vAdEngine). It shows no ad and goes on at once by the
 * "showAt" setting: "start" starts the app, "mid" resumes it and "end" ends the MIDlet.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(VservInterface aApp, Hashtable aConfig) {
        String showAt = (String) aConfig.get("showAt");
        if ("start".equals(showAt)) {
            aApp.startMainApp();
        } else if ("mid".equals(showAt)) {
            aApp.resumeMainApp();
        } else if ("end".equals(showAt)) {
            ((MIDlet) aApp).notifyDestroyed();
        }
    }
}
