package com.valnorio.videoedit2.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A handle over a {@link WaveformCropView} that the user drags sideways: a vertical line with a
 * knob at the bottom. Its position is the x of that line in the parent's coordinates; dragging
 * keeps it within the limits last set.
 */
public class MarkerCropView extends View {

    public interface OnMarkerMoveListener {
        /** Called on every step of a drag. */
        void onMarkerMove(MarkerCropView marker, float position);

        /** Called when the finger lifts. */
        void onMarkerRelease(MarkerCropView marker, float position);
    }

    private float position;
    private float minPosition = -Float.MAX_VALUE;
    private float maxPosition = Float.MAX_VALUE;
    private float grabOffset;
    private OnMarkerMoveListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;

    public MarkerCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFFFFCA46);
        paint.setStrokeWidth(lineWidth);
    }

    /** Moves the line to {@code x} in the parent's coordinates (no callback). */
    public void setPosition(float x) {
        position = x;
        applyPosition();
    }

    public float getPosition() {
        return position;
    }

    /** The range a drag may move the line in, in the parent's coordinates. */
    public void setLimits(float min, float max) {
        minPosition = min;
        maxPosition = max;
    }

    public void setOnMarkerMoveListener(OnMarkerMoveListener listener) {
        this.listener = listener;
    }

    private void applyPosition() {
        setTranslationX(position - getLeft() - getWidth() / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch in the parent's coordinates: the event is relative to where the view is now.
        float parentX = getLeft() + getTranslationX() + event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grabOffset = parentX - position;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setPosition(Math.max(minPosition, Math.min(maxPosition, parentX - grabOffset)));
                if (listener != null) {
                    listener.onMarkerMove(this, position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onMarkerRelease(this, position);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float knob = Math.min(cx, getHeight() / 4f);
        canvas.drawLine(cx, 0, cx, getHeight() - knob, paint);
        canvas.drawCircle(cx, getHeight() - knob, knob, paint);
    }
}
