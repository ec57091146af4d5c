package com.valnorio.videoedit2.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waveform of a finished recording: the whole recording spread over the view's width, with a
 * vertical line at the play position.
 */
public class WaveformRecorderView extends View {

    private int[] waveform = new int[0];
    private int maxAmplitude = 1;
    private long durationMills;
    private int playPosition = -1;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint();

    public WaveformRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        wavePaint.setColor(0xFF9E9E9E);
        wavePaint.setStrokeWidth(density);
        playedPaint.setColor(0xFFFF5A5F);
        playedPaint.setStrokeWidth(density);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStrokeWidth(2 * density);
    }

    /**
     * Shows a recording.
     *
     * @param amplitudes   the amplitudes in time order, evenly spread over the recording
     * @param durationMills the recording's length
     * @param playPosition the play line's x in pixels (see {@link #millsToPx})
     */
    public void setWaveform(int[] amplitudes, long durationMills, int playPosition) {
        this.waveform = amplitudes;
        this.durationMills = durationMills;
        this.playPosition = playPosition;
        maxAmplitude = 1;
        for (int amp : amplitudes) {
            maxAmplitude = Math.max(maxAmplitude, amp);
        }
        invalidate();
    }

    /** The x, in this view's pixels, of the moment {@code mills} into the recording. */
    public float millsToPx(long mills) {
        if (durationMills <= 0) {
            return getPaddingLeft();
        }
        return getPaddingLeft() + (float) mills / durationMills * contentWidth();
    }

    public void setPlayPosition(int px) {
        playPosition = px;
        invalidate();
    }

    /** The loudest value among the samples that fall in pixel column col of width columns. */
    public static int columnPeak(int[] waveform, int col, int width) {
        int n = waveform.length;
        int from = (int) ((long) col * n / width);
        int to = Math.max(from + 1, (int) ((long) (col + 1) * n / width));
        int amp = 0;
        for (int i = from; i < to && i < n; i++) {
            amp = Math.max(amp, Math.abs(waveform[i]));
        }
        return amp;
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = waveform.length;
        if (n == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float halfHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int width = contentWidth();
        // One line per pixel column, as loud as the loudest amplitude that falls in it.
        for (int col = 0; col < width; col++) {
            int amp = columnPeak(waveform, col, width);
            float h = Math.max(1f, (float) amp / maxAmplitude * halfHeight);
            float x = getPaddingLeft() + col;
            canvas.drawLine(x, centerY - h, x, centerY + h, x <= playPosition ? playedPaint : wavePaint);
        }
        if (playPosition >= 0) {
            canvas.drawLine(playPosition, 0, playPosition, getHeight(), cursorPaint);
        }
    }
}
