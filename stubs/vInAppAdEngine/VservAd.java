/*
 * Stand-in for the in-app banner ad SDK (vInAppAdEngine): a banner request that answers its
 * listener at once with itself, carrying a blank banner image. A click on it opens nothing.
 */
package vInAppAdEngine;

import javax.microedition.lcdui.Image;

public class VservAd {

    private VservAdListener mListener;
    private Image mBanner = Image.createImage(216, 36);

    public VservAd(VservAdListener aListener, String aZoneId) {
        mListener = aListener;
    }

    public void requestAd() {
        mListener.vservAdReceived(this);
    }

    public Image getBanner() {
        return mBanner;
    }

    public void handleClick() {
    }
}
