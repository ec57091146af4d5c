package com.valnorio.videoedit2.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone with MediaRecorder, AAC in an MPEG-4 (.m4a) file. One recording at a
 * time; it can be paused and resumed. While it runs, a main-thread Handler reports the time and
 * the amplitude every {@link #TICK_MILLS} ms. Callbacks are posted to the main thread, so a
 * callback set right after {@link #startRecording} still hears {@code onStartRecord}.
 */
public class AudioRecorder {

    private static final long TICK_MILLS = 100;
    private static AudioRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecorderContract.RecorderCallback recorderCallback;
    private MediaRecorder recorder;
    private File outputFile;
    private boolean recording;
    private boolean paused;
    /** Start time on the elapsedRealtime clock, moved forward by each paused span. */
    private long startTime;
    private long pauseTime;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            long mills = SystemClock.elapsedRealtime() - startTime;
            int amp = recorder.getMaxAmplitude();
            post(callback -> callback.onRecordProgress(mills, amp));
            handler.postDelayed(this, TICK_MILLS);
        }
    };

    public static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setRecorderCallback(RecorderContract.RecorderCallback recorderCallback) {
        this.recorderCallback = recorderCallback;
    }

    /** True from start to stop, paused or not. */
    public boolean isRecording() {
        return recording;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The file of the running recording, or of the last one. */
    public File getOutputFile() {
        return outputFile;
    }

    public void startRecording(String outputPath, int channels, int bitRate, int sampleRate) {
        outputFile = new File(outputPath);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(channels);
        recorder.setAudioEncodingBitRate(bitRate);
        recorder.setAudioSamplingRate(sampleRate);
        recorder.setOutputFile(outputPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            AppException error = new AppException("Recording could not start: " + outputPath, e);
            post(callback -> callback.onError(error));
            return;
        }
        recording = true;
        paused = false;
        startTime = SystemClock.elapsedRealtime();
        File file = outputFile;
        post(callback -> callback.onStartRecord(file));
        handler.postDelayed(progressTick, TICK_MILLS);
    }

    public void pauseRecording() {
        if (recording && !paused) {
            recorder.pause();
            paused = true;
            pauseTime = SystemClock.elapsedRealtime();
            handler.removeCallbacks(progressTick);
            post(RecorderContract.RecorderCallback::onPauseRecord);
        }
    }

    public void resumeRecording() {
        if (recording && paused) {
            recorder.resume();
            paused = false;
            startTime += SystemClock.elapsedRealtime() - pauseTime;
            post(RecorderContract.RecorderCallback::onResumeRecord);
            handler.postDelayed(progressTick, TICK_MILLS);
        }
    }

    /** Ends the recording and closes its file; does nothing when none is running. */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        handler.removeCallbacks(progressTick);
        recording = false;
        paused = false;
        File file = outputFile;
        try {
            recorder.stop();
            post(callback -> callback.onStopRecord(file));
        } catch (RuntimeException e) {
            // MediaRecorder refuses to stop a recording that holds no audio yet.
            AppException error = new AppException("Recording could not be finished: " + file, e);
            post(callback -> callback.onError(error));
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    private interface CallbackCall {
        void call(RecorderContract.RecorderCallback callback);
    }

    private void post(CallbackCall call) {
        handler.post(() -> {
            if (recorderCallback != null) {
                call.call(recorderCallback);
            }
        });
    }
}
