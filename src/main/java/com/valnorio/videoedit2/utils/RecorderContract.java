package com.valnorio.videoedit2.utils;

import java.io.File;

/**
 * What {@link AudioRecorder} tells the recorder screen.
 */
public interface RecorderContract {

    /**
     * Called on the main thread.
     */
    interface RecorderCallback {
        void onStartRecord(File outputFile);

        void onPauseRecord();

        void onResumeRecord();

        void onStopRecord(File outputFile);

        void onError(AppException e);

        /**
         * @param mills the time recorded so far, paused spans left out
         * @param amp   the loudest sample since the last report (0..32767)
         */
        void onRecordProgress(long mills, int amp);
    }
}
