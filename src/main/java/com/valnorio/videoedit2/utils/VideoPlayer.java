/*
 * Wraps an ExoPlayer built in the constructor and a main-looper Handler that samples the position
 * every 200 ms while playback runs. The player listener restarts that polling task each time
 * playing turns on and cancels it on every change. It also sends onFirstTimeUpdate the first time
 * the player reaches READY after initMediaSource clears the flag. Callers set the listener before
 * loading a source, then call play, and call release when done.
 */
package com.valnorio.videoedit2.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;

/**
 * An ExoPlayer for one clip at a time, reporting its position while it plays.
 */
public class VideoPlayer {

    /**
     * Positions and lengths are in milliseconds.
     */
    public interface OnProgressUpdateListener {
        /**
         * Once per source, when its length is known.
         */
        void onFirstTimeUpdate(long duration, long currentPosition);

        /**
         * Every {@link #UPDATE_INTERVAL_MS} while playing.
         */
        void onProgressUpdate(long currentPosition, long duration, long bufferedPosition);
    }

    private static final long UPDATE_INTERVAL_MS = 200;

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener updateListener;
    /**
     * Cleared by initMediaSource and set only when a listener is attached at READY, so a listener
     * set later still gets the call at the next READY.
     */
    private boolean firstUpdateSent;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Fires once right away when playing starts, then once per interval.
            if (updateListener != null) {
                updateListener.onProgressUpdate(player.getCurrentPosition(), duration(), player.getBufferedPosition());
            }
            // The task stops rescheduling itself once playback stops, so a pause leaves no tick
            // queued.
            if (player.isPlaying()) {
                handler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // READY comes again after seeks and rebuffering; the flag limits the first-time
                // call to once per source.
                if (playbackState == Player.STATE_READY && !firstUpdateSent && updateListener != null) {
                    firstUpdateSent = true;
                    updateListener.onFirstTimeUpdate(duration(), player.getCurrentPosition());
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Removing first keeps a second copy of the task from being queued when playing
                // turns back on.
                handler.removeCallbacks(progressTask);
                if (isPlaying) {
                    handler.post(progressTask);
                }
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * Loads the clip at {@code path} (a file path or a content/file URI) and prepares it.
     */
    public void initMediaSource(Context context, String path) {
        // A path with no scheme separator is taken as a local file and turned into a file URI.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        // Reset before the new item loads, so its READY sends onFirstTimeUpdate with the new
        // length.
        firstUpdateSent = false;
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
    }

    public void play(boolean play) {
        player.setPlayWhenReady(play);
    }

    public boolean isPlaying() {
        // True while the player means to play and has a source that has not ended, including while
        // it buffers.
        return player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.updateListener = listener;
    }

    public void release() {
        // Cancels the polling first, so no tick reads a player that has been released.
        handler.removeCallbacks(progressTask);
        player.release();
    }

    private long duration() {
        long duration = player.getDuration();
        // ExoPlayer reports C.TIME_UNSET until the length is known; listeners get 0 instead of
        // that marker.
        return duration == C.TIME_UNSET ? 0 : duration;
    }
}
