package com.example.videoedit.utils;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's information; open while the screen shows the video, {@link #release()} releases it.
 */
public class ExtractVideoInfoUtil {

    private final MediaMetadataRetriever retriever;

    public ExtractVideoInfoUtil(String path) {
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
    }

    /**
     * Releases the reader.
     */
    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            log.core.ErrorLogger.log(e);
        }
    }
}
