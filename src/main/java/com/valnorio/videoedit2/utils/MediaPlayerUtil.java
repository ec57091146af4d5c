package com.valnorio.videoedit2.utils;

import android.media.MediaPlayer;

/**
 * A MediaPlayer for the recorder screen's accompaniment: volume, position, pause, stop, release.
 */
public class MediaPlayerUtil {

    private final MediaPlayer player = new MediaPlayer();

    /**
     * @param onCompletionListener told when a track plays to its end; may be null
     */
    public MediaPlayerUtil(MediaPlayer.OnCompletionListener onCompletionListener) {
        player.setOnCompletionListener(onCompletionListener);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** The play position in milliseconds. */
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** Sets both channels to {@code volume} (0..1). */
    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    public void pauseMusic() {
        player.pause();
    }

    /** Stops playing and drops the track (reset is allowed in every player state). */
    public void stopMusic() {
        player.reset();
    }

    public void release() {
        player.release();
    }
}
