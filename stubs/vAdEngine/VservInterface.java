/*
 * Stand-in for the full-screen ad SDK (vAdEngine): the callbacks that VservManager makes on the
 * MIDlet once an ad is done.
 */
package vAdEngine;

public interface VservInterface {

    public void startMainApp();

    public void resumeMainApp();
}
