// Stand-in for the sticker library (com.xiaopo.flying.sticker), which no registry serves: a text
// sticker. Its box fits the text (one line per '\n'), centred, in its colour and size.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

public class TextSticker extends Sticker {

    private static final float DEFAULT_SIZE_SP = 24;

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int width;
    private int height;

    public TextSticker(Context context) {
        this.context = context;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(spToPx(DEFAULT_SIZE_SP));
    }

    /** The text. */
    public String w() {
        return text;
    }

    /** Sets the text; {@link #y()} refits the box to it. */
    public TextSticker z(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    /** Sets the text colour. */
    public TextSticker A(int color) {
        paint.setColor(color);
        return this;
    }

    /** Sets the text size in sp and refits the box. */
    public TextSticker B(int sizeSp) {
        paint.setTextSize(spToPx(sizeSp));
        return y();
    }

    /** Fits the box to the text, keeping its centre where it was. */
    public TextSticker y() {
        int oldWidth = width;
        int oldHeight = height;
        float maxLine = 0;
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            maxLine = Math.max(maxLine, paint.measureText(line));
        }
        float padding = paint.getTextSize() / 4;
        width = (int) Math.ceil(maxLine + 2 * padding);
        height = (int) Math.ceil(lines.length * lineHeight() + 2 * padding);
        matrix.preTranslate((oldWidth - width) / 2f, (oldHeight - height) / 2f);
        return this;
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    void drawContent(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        String[] lines = text.split("\n", -1);
        float lineHeight = lineHeight();
        float top = (height - lines.length * lineHeight) / 2;
        for (int i = 0; i < lines.length; i++) {
            // The baseline sits so the ascent..descent band is centred in the line's slot.
            float baseline = top + i * lineHeight + (lineHeight - metrics.descent - metrics.ascent) / 2;
            canvas.drawText(lines[i], width / 2f, baseline, paint);
        }
    }

    private float lineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return Math.max(metrics.descent - metrics.ascent, paint.getTextSize());
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
