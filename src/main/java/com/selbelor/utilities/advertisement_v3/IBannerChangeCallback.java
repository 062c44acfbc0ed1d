package com.selbelor.utilities.advertisement_v3;

public interface IBannerChangeCallback {

    /**
     * Called when a banner comes (true) or goes (false).
     */
    public void BannerChangedNotification(boolean aShowingAds);
}
