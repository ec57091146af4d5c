package com.example.videoedit.utils;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's information; open while the screen shows the video, {@link #b()} releases it.
 */
public class h {

    private final MediaMetadataRetriever retriever;

    public h(String path) {
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
    }

    /**
     * Releases the reader.
     */
    public void b() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            log.core.ErrorLogger.log(e);
        }
    }
}
