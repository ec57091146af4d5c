// Stand-in for the sticker library (com.xiaopo.flying.sticker): a layer drawing its stickers over its children. Touch picks the topmost sticker under the finger and drags it; the picked one gets a border and corner handles.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
    // a added, b tapped, d finger down (now picked), e drag ended; this stand-in never calls c (removed), f (zoomed), g (flipped), h (double-tapped).
    public interface OnStickerOperationListener {
        void a(@NonNull Sticker sticker);

        void b(@NonNull Sticker sticker);

        void c(@NonNull Sticker sticker);

        void d(@NonNull Sticker sticker);

        void e(@NonNull Sticker sticker);

        void f(@NonNull Sticker sticker);

        void g(@NonNull Sticker sticker);

        void h(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int slop;
    private OnStickerOperationListener listener;
    private Sticker picked;
    private boolean locked, constrained, showIcons = true, showBorder = true, dragging;
    private float downX, downY, lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStrokeWidth(3);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) { this.listener = listener; }

    // Locked: touches leave the stickers alone.
    public void A(boolean locked) { this.locked = locked; }

    // Constrained: a dragged sticker's centre stays inside the view.
    public void z(boolean constrained) { this.constrained = constrained; }

    public void C(boolean showIcons) { this.showIcons = showIcons; invalidate(); }

    public void setShowBorder(boolean showBorder) { this.showBorder = showBorder; invalidate(); }

    // Adds a sticker on top, shrunk to fit, centred (position bit 2: at the top), and picks it.
    public void addSticker(Sticker sticker, int position) {
        if (getWidth() > 0 && getHeight() > 0) place(sticker, position);
        else post(() -> place(sticker, position));
    }

    private void place(Sticker sticker, int position) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        // Only the top bit is read here, so the library's left, right and bottom position bits
        // have no effect in this stub.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (position & 2) != 0 ? 0 : (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        picked = sticker;
        if (listener != null) listener.a(sticker);
        invalidate();
    }

    // Redraws after a sticker changed.
    public void x(Sticker sticker) { invalidate(); }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            canvas.save();
            canvas.concat(s.matrix);
            s.drawContent(canvas);
            canvas.restore();
        }
        if (picked == null) return;
        RectF b = picked.getBound();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        if (showBorder) canvas.drawRect(b, paint);
        paint.setColor(0xFFFFCA46);
        paint.setStyle(Paint.Style.FILL);
        // These dots have no touch handling in this stub, unlike the library's corner icons, which
        // delete, zoom or flip the picked sticker.
        if (showIcons) for (float[] p : new float[][]{{b.left, b.top}, {b.right, b.top}, {b.left, b.bottom}, {b.right, b.bottom}}) canvas.drawCircle(p[0], p[1], 12, paint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN && find(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && !locked) {
            picked = find(x, y);
            invalidate();
            if (picked == null) return super.onTouchEvent(event);
            downX = lastX = x;
            downY = lastY = y;
            dragging = false;
            if (listener != null) listener.d(picked);
            return true;
        }
        if (locked || picked == null) return super.onTouchEvent(event);
        // A second finger falls through to FrameLayout, so in this stub the picked sticker can
        // only be dragged, whereas the library's view also zooms and rotates it with two fingers.
        if (action == MotionEvent.ACTION_MOVE) {
            dragging |= Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
            if (!dragging) return true;
            float dx = x - lastX, dy = y - lastY;
            if (constrained) {
                RectF b = picked.getBound();
                dx = Math.max(-b.centerX(), Math.min(getWidth() - b.centerX(), dx));
                dy = Math.max(-b.centerY(), Math.min(getHeight() - b.centerY(), dy));
            }
            picked.matrix.postTranslate(dx, dy);
            lastX = x;
            lastY = y;
            invalidate();
        } else if (action == MotionEvent.ACTION_UP && listener != null) {
            if (dragging) listener.e(picked);
            else listener.b(picked);
        } else if (action != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        return true;
    }

    private Sticker find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) if (stickers.get(i).getBound().contains(x, y)) return stickers.get(i);
        return null;
    }
}
