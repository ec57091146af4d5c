// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no registry serves: a layer
// that draws its stickers over its children. Touch picks the topmost sticker under the finger and
// drags it; the picked one gets a border and corner handles. Drawing the view (View.draw into a
// Bitmap's Canvas) renders the sticker layer.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** What the view tells about its stickers. */
    public interface OnStickerOperationListener {
        /** A sticker was added. */
        void a(@NonNull Sticker sticker);

        /** A sticker was tapped (touched and released without dragging). */
        void b(@NonNull Sticker sticker);

        /** A sticker was removed (this stand-in removes none). */
        void c(@NonNull Sticker sticker);

        /** A finger went down on a sticker: it is now the picked one. */
        void d(@NonNull Sticker sticker);

        /** A drag of a sticker ended. */
        void e(@NonNull Sticker sticker);

        /** A zoom ended (this stand-in has no zoom). */
        void f(@NonNull Sticker sticker);

        /** A sticker was flipped (this stand-in has no flip). */
        void g(@NonNull Sticker sticker);

        /** A sticker was double-tapped (this stand-in reports taps through b only). */
        void h(@NonNull Sticker sticker);
    }

    /** Bits of addSticker's position: centre, top, bottom, left, right. */
    private static final int POSITION_TOP = 2;
    private static final int POSITION_BOTTOM = 4;
    private static final int POSITION_LEFT = 8;
    private static final int POSITION_RIGHT = 16;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker handlingSticker;
    private boolean locked;
    private boolean constrained;
    private boolean showIcons = true;
    private boolean showBorder = true;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 5 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFFFFFFF);
        handlePaint.setColor(0xFFFFCA46);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Locked: touches leave the stickers alone. */
    public void A(boolean locked) {
        this.locked = locked;
    }

    /** Constrained: a dragged sticker's centre stays inside the view. */
    public void z(boolean constrained) {
        this.constrained = constrained;
    }

    /** Whether the picked sticker shows its corner handles. */
    public void C(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    /** Whether the picked sticker shows its border. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /**
     * Adds a sticker on top, placed by {@code position} (bits: 1 centre, 2 top, 4 bottom, 8 left,
     * 16 right; a side not named is centred), shrunk to fit the view if larger, and picks it.
     */
    public void addSticker(Sticker sticker, int position) {
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, position);
        } else {
            post(() -> place(sticker, position));
        }
    }

    private void place(Sticker sticker, int position) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        float width = sticker.getWidth() * scale;
        float height = sticker.getHeight() * scale;
        float x = (getWidth() - width) / 2;
        float y = (getHeight() - height) / 2;
        if ((position & POSITION_LEFT) != 0) {
            x = 0;
        } else if ((position & POSITION_RIGHT) != 0) {
            x = getWidth() - width;
        }
        if ((position & POSITION_TOP) != 0) {
            y = 0;
        } else if ((position & POSITION_BOTTOM) != 0) {
            y = getHeight() - height;
        }
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate(x, y);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.a(sticker);
        }
        invalidate();
    }

    /** Redraws after a sticker of this view changed. */
    public void x(Sticker sticker) {
        if (stickers.contains(sticker)) {
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && (showBorder || showIcons)) {
            RectF bound = handlingSticker.getBound();
            if (showBorder) {
                canvas.drawRect(bound, borderPaint);
            }
            if (showIcons) {
                canvas.drawCircle(bound.left, bound.top, handleRadius, handlePaint);
                canvas.drawCircle(bound.right, bound.top, handleRadius, handlePaint);
                canvas.drawCircle(bound.left, bound.bottom, handleRadius, handlePaint);
                canvas.drawCircle(bound.right, bound.bottom, handleRadius, handlePaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = findSticker(x, y);
                invalidate();
                if (handlingSticker == null) {
                    return super.onTouchEvent(event);
                }
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                if (listener != null) {
                    listener.d(handlingSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return super.onTouchEvent(event);
                }
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    move(handlingSticker, x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (handlingSticker == null) {
                    return super.onTouchEvent(event);
                }
                if (listener != null) {
                    if (dragging) {
                        listener.e(handlingSticker);
                    } else {
                        listener.b(handlingSticker);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(Sticker sticker, float dx, float dy) {
        if (constrained) {
            RectF bound = sticker.getBound();
            dx = Math.max(-bound.centerX(), Math.min(getWidth() - bound.centerX(), dx));
            dy = Math.max(-bound.centerY(), Math.min(getHeight() - bound.centerY(), dy));
        }
        sticker.matrix.postTranslate(dx, dy);
    }

    /** The topmost sticker under x, y, or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
