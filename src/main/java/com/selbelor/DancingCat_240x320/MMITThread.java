/*
 * Worker thread that repeatedly calls a callback with its number, then sleeps an adjustable
 * interval until stopped.
 */
package com.selbelor.DancingCat_240x320;

public class MMITThread extends Thread {

	int mSleeptime, mThreadNumber;
	IMmitThreadInterface mCallbak;
	/**
	 * Volatile so the loop sees StopThread calls from other threads.
	 */
	volatile boolean mThreadLoop;

	public MMITThread(IMmitThreadInterface aNotifier, int aNumber) {
		mCallbak = aNotifier;
		mThreadLoop = true;
		mThreadNumber = aNumber;
	}

	public void StartThread(int aSleepTime) {
		mSleeptime = aSleepTime;
		this.start();
	}

	public void SetSleepTime(int aSleepTime) {

		mSleeptime = aSleepTime;
	}

	public void StopThread() {
		mThreadLoop = false;
	}

	public void run() {

		int counter = 0;

		while (mThreadLoop) {
			if (mCallbak != null) {

				mCallbak.MMITThreadNotificationCallback(mThreadNumber);

			}

			try {
				// Reads the interval each pass, so SetSleepTime applies from the next sleep.
				Thread.sleep(mSleeptime);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}

		}
	}

}
