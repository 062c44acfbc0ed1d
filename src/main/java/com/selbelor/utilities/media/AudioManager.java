package com.selbelor.utilities.media;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Plays sound samples from the JAR, one at a time in each numbered slot.
 */
public class AudioManager implements PlayerListener {

    private static AudioManager mInstance;
    private IAudioManagerCallback mCallback;
    /**
     * The player of each slot, by its number. Only samples that do not loop listen for their end.
     */
    private Hashtable mPlayers = new Hashtable();

    /**
     * Gives the one instance, which reports to aCallback from now on.
     */
    public static AudioManager getInstance(IAudioManagerCallback aCallback) {
        if (mInstance == null) {
            mInstance = new AudioManager();
        }
        mInstance.mCallback = aCallback;
        return mInstance;
    }

    /**
     * Takes the type from the file's extension.
     */
    public void playSample(String aPath, boolean aLoop, int aPlayerNumber) {
        playSample(aPath, aLoop, aPlayerNumber, aPath.substring(aPath.lastIndexOf('.') + 1));
    }

    /**
     * Plays "/" + aPath in slot aPlayerNumber, stopping what played there. A sound that the phone
     * cannot play is reported and skipped.
     */
    public void playSample(String aPath, boolean aLoop, int aPlayerNumber, String aType) {
        Integer slot = new Integer(aPlayerNumber);
        stop(slot);
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream("/" + aPath),
                    aType.equals("mp3") ? "audio/mpeg" : "audio/" + aType);
            if (player == null) {
                throw new MediaException("no player for " + aType);
            }
            player.realize();
            if (aLoop) {
                player.setLoopCount(-1);
            } else {
                player.addPlayerListener(this);
            }
            mPlayers.put(slot, player);
            player.start();
        } catch (Exception e) {
            mPlayers.remove(slot);
            System.out.println("Sound not played: " + aPath + " " + e);
        }
    }

    public void stopAll() {
        Enumeration slots = mPlayers.keys();
        while (slots.hasMoreElements()) {
            stop(slots.nextElement());
        }
    }

    private void stop(Object aSlot) {
        Player player = (Player) mPlayers.remove(aSlot);
        if (player != null) {
            player.close();
        }
    }

    public void playerUpdate(Player aPlayer, String aEvent, Object aData) {
        if (!aEvent.equals(PlayerListener.END_OF_MEDIA)) {
            return;
        }
        Enumeration slots = mPlayers.keys();
        while (slots.hasMoreElements()) {
            Object slot = slots.nextElement();
            if (mPlayers.get(slot) == aPlayer) {
                stop(slot);
                mCallback.AudioManagerCompleted(((Integer) slot).intValue());
            }
        }
    }
}
