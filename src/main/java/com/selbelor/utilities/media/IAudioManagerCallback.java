package com.selbelor.utilities.media;

public interface IAudioManagerCallback {

    /**
     * Called when a sample that does not loop has played to its end in the slot aPlayerNumber.
     */
    public void AudioManagerCompleted(int aPlayerNumber);
}
