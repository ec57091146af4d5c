// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no registry serves: one item
// of a StickerView, drawn through its own matrix (where the view has placed and moved it).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {

    final Matrix matrix = new Matrix();

    /** The sticker's own width, before the matrix. */
    abstract int getWidth();

    abstract int getHeight();

    /** Draws the content into 0,0..width,height. */
    abstract void drawContent(Canvas canvas);

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** Where the sticker lies in the view. */
    RectF getBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
