package com.valnorio.videoedit2.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The live waveform while recording: each amplitude the recorder reports becomes one bar, the
 * newest at the right edge; older bars scroll off to the left.
 */
public class RecordingWaveformView extends View {

    /** The largest value MediaRecorder.getMaxAmplitude reports. */
    private static final float MAX_AMPLITUDE = 32767f;

    private final List<Integer> amplitudes = new ArrayList<>();
    private long durationMills;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float barWidth;
    private final float barGap;

    public RecordingWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        barGap = density;
        barPaint.setColor(0xFFFF5A5F);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0x66FFFFFF);
        linePaint.setStrokeWidth(density);
    }

    /**
     * Adds one amplitude (0..32767) reported at {@code mills} milliseconds into the recording.
     */
    public void addRecordingData(int amp, long mills) {
        amplitudes.add(amp);
        durationMills = mills;
        invalidate();
    }

    public void clearRecording() {
        amplitudes.clear();
        durationMills = 0;
        invalidate();
    }

    /** The amplitudes added since the last clear, oldest first (the list itself, not a copy). */
    public List<Integer> getRecordingData() {
        return amplitudes;
    }

    /** The time of the last amplitude added, that is the length recorded so far. */
    public long getDurationMills() {
        return durationMills;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float halfHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY, getWidth(), centerY, linePaint);
        float step = barWidth + barGap;
        float x = getWidth() - getPaddingRight() - barWidth / 2;
        for (int i = amplitudes.size() - 1; i >= 0 && x >= getPaddingLeft(); i--, x -= step) {
            float h = Math.max(barWidth / 2, Math.min(1f, amplitudes.get(i) / MAX_AMPLITUDE) * halfHeight);
            canvas.drawLine(x, centerY - h, x, centerY + h, barPaint);
        }
    }
}
