package com.valnorio.videoedit2.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valnorio.videoedit2.widget.view.recorderWave.WaveformRecorderView;

/**
 * The waveform of an audio file, spread over the view's width (less its padding), with the part
 * outside the selection dimmed. Two {@link MarkerCropView}s laid over it in the same parent pick
 * the selection: positions are exchanged in the parent's x coordinates through
 * {@link #millsToPx} and {@link #pxToMills}, which are valid once this view is laid out.
 */
public class WaveformCropView extends View {

    private int[] waveform = new int[0];
    private int maxAmplitude = 1;
    private long durationMills;
    private long selectionStart;
    private long selectionEnd;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    public WaveformCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF4FC3F7);
        wavePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    /**
     * Shows an audio file and selects all of it.
     *
     * @param amplitudes   loudness values in time order, evenly spread over the file, any scale
     *                     (for example the peak of every 10 ms of its samples)
     * @param durationMills the file's length
     */
    public void setWaveform(int[] amplitudes, long durationMills) {
        this.waveform = amplitudes;
        this.durationMills = durationMills;
        maxAmplitude = 1;
        for (int amp : amplitudes) {
            maxAmplitude = Math.max(maxAmplitude, Math.abs(amp));
        }
        selectionStart = 0;
        selectionEnd = durationMills;
        invalidate();
    }

    public long getDurationMills() {
        return durationMills;
    }

    /** The x, in the parent's coordinates, of the moment {@code mills} into the audio. */
    public float millsToPx(long mills) {
        float left = getLeft() + getPaddingLeft();
        if (durationMills <= 0) {
            return left;
        }
        return left + (float) mills / durationMills * contentWidth();
    }

    /** The moment of the audio under {@code x} (in the parent's coordinates), within 0..duration. */
    public long pxToMills(float x) {
        int width = contentWidth();
        if (width <= 0) {
            return 0;
        }
        float fraction = (x - getLeft() - getPaddingLeft()) / width;
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * durationMills);
    }

    /** Dims what lies outside startMills..endMills. */
    public void setSelection(long startMills, long endMills) {
        selectionStart = startMills;
        selectionEnd = endMills;
        invalidate();
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = waveform.length;
        int width = contentWidth();
        if (n == 0 || width <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float halfHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // One line per pixel column; each column shows the loudest value that falls in it.
        for (int col = 0; col < width; col++) {
            int amp = WaveformRecorderView.columnPeak(waveform, col, width);
            float h = Math.max(1f, (float) amp / maxAmplitude * halfHeight);
            float x = getPaddingLeft() + col;
            canvas.drawLine(x, centerY - h, x, centerY + h, wavePaint);
        }
        float startX = millsToPx(selectionStart) - getLeft();
        float endX = millsToPx(selectionEnd) - getLeft();
        canvas.drawRect(0, 0, startX, getHeight(), dimPaint);
        canvas.drawRect(endX, 0, getWidth(), getHeight(), dimPaint);
    }
}
