// Stand-in for the bubble seek bar library (com.xw.repo), which no registry serves: a SeekBar that
// shows its value in a bubble over the thumb while dragged. Range and start value come from the
// SeekBar attributes (android:min, android:max, android:progress); the bubble takes room above
// the track, so give the view a wrap_content height.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BubbleSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        /** The value changed (by touch or by code). */
        void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch);

        /** The finger lifted. */
        void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The value a drag ended on, after {@link #b}. */
        void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch);
    }

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float bubbleRadius;
    private OnProgressChangedListener listener;
    private boolean tracking;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bubbleRadius = 14 * density;
        bubblePaint.setColor(0xFFFF5A5F);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (2 * bubbleRadius), getPaddingRight(), getPaddingBottom());
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.a(BubbleSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                invalidate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                invalidate();
                if (listener != null) {
                    listener.b(BubbleSeekBar.this, getProgress(), getProgress());
                    listener.c(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (tracking && thumb != null) {
            Rect bounds = thumb.getBounds();
            float cx = getPaddingLeft() - getThumbOffset() + bounds.centerX();
            float cy = bubbleRadius;
            canvas.drawCircle(cx, cy, bubbleRadius, bubblePaint);
            canvas.drawText(String.valueOf(getProgress()), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
