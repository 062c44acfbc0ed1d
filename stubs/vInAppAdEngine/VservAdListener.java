/*
 * Stand-in for the in-app banner ad SDK (vInAppAdEngine): the callbacks that a banner request
 * makes on its listener.
 */
package vInAppAdEngine;

public interface VservAdListener {

    public void vservAdReceived(Object aAd);

    public void vservAdFailed(Object aAd);
}
