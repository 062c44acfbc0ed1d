/*
 * Callback a periodic worker thread invokes each tick with its number.
 */
package com.selbelor.DancingCat_240x320;

public interface IMmitThreadInterface {
	public void MMITThreadNotificationCallback(int aThreadNumber);
}
