package com.valnorio.videoedit2.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round colour swatch. When selected the swatch shrinks a little and a ring of the same colour
 * is drawn around it, with a gap between the two.
 */
public class ColorView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float ringWidth;
    private boolean selected;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 2 * getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
    }

    public void setColor(int color, boolean selected) {
        fillPaint.setColor(color);
        ringPaint.setColor(color);
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (selected) {
            canvas.drawCircle(cx, cy, radius - ringWidth / 2, ringPaint);
            canvas.drawCircle(cx, cy, radius - ringWidth * 3, fillPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }
    }
}
