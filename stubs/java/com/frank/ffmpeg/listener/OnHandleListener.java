// Stand-in for the ffmpeg command library (com.frank.ffmpeg), which no registry serves: what
// FFmpegHandler reports while it runs one command.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    /**
     * @param time seconds of output done so far
     * @param max  seconds of the first input, 0 when ffmpeg did not tell
     */
    void onProgress(int time, int max);

    /**
     * Each line ffmpeg writes.
     */
    void onMsg(String message);

    /**
     * @param result  ffmpeg's exit code (0 is success)
     * @param message the last line ffmpeg wrote
     */
    void onEnd(int result, String message);
}
