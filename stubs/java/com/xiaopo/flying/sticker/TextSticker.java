// Stand-in for the sticker library (com.xiaopo.flying.sticker): a text sticker; its box fits the text (a line per '\n'), centred, in its colour and size.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int width, height;

    public TextSticker(Context context) {
        this.context = context;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        B(24);
    }

    public String w() { return text; }

    // The text; y() refits the box.
    public TextSticker z(String text) { this.text = text == null ? "" : text; return this; }

    public TextSticker A(int color) { paint.setColor(color); return this; }

    // The size in sp; refits the box.
    public TextSticker B(int sizeSp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics()));
        return y();
    }

    // Fits the box to the text, keeping its centre.
    public TextSticker y() {
        int w = width, h = height;
        float max = 0;
        String[] lines = text.split("\n", -1);
        for (String l : lines) max = Math.max(max, paint.measureText(l));
        float pad = paint.getTextSize() / 2;
        width = (int) Math.ceil(max + pad);
        height = (int) Math.ceil(lines.length * lineHeight() + pad);
        matrix.preTranslate((w - width) / 2f, (h - height) / 2f);
        return this;
    }

    @Override
    int getWidth() { return width; }

    @Override
    int getHeight() { return height; }

    @Override
    void drawContent(Canvas canvas) {
        Paint.FontMetrics m = paint.getFontMetrics();
        String[] lines = text.split("\n", -1);
        float lh = lineHeight(), top = (height - lines.length * lh) / 2;
        // Each line's ascent..descent band is centred in its slot.
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], width / 2f, top + i * lh + (lh - m.descent - m.ascent) / 2, paint);
    }

    private float lineHeight() {
        Paint.FontMetrics m = paint.getFontMetrics();
        return Math.max(m.descent - m.ascent, paint.getTextSize());
    }
}
