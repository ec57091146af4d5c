// Stand-in for the ffmpeg command library (com.frank.ffmpeg): what FFmpegHandler reports while one command runs (progress in seconds; the end with ffmpeg's exit code and last line).
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onProgress(int time, int max);

    void onMsg(String message);

    void onEnd(int result, String message);
}
