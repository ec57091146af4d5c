// Stand-in for the sticker library (com.xiaopo.flying.sticker): a picture sticker at its drawable's size (200 px when it has none).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) { this.drawable = drawable; }

    @Override
    int getWidth() { return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200; }

    @Override
    int getHeight() { return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200; }

    @Override
    void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
