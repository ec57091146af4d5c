// Stand-in for the sticker library (com.xiaopo.flying.sticker): one item of a StickerView, drawn through the matrix the view places and moves it with.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {
    final Matrix matrix = new Matrix();

    abstract int getWidth();

    abstract int getHeight();

    // Draws into 0,0..width,height.
    abstract void drawContent(Canvas canvas);

    RectF getBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }
}
