/*
 * Builds one TextView per Tab in array order, so a child's index is always its tab's index. A tap
 * calls select, which ignores the label already chosen, restyles every child and only then tells
 * the listener. setTabs resets the selection before styling the first label, so that first mark
 * sends no callback. An empty array leaves no labels and no selection.
 */
package com.valnorio.videoedit2.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of mode labels under the camera preview (photo / video). Tapping a label selects it and
 * tells the listener; the selected label is drawn bold and white, the others dimmed.
 */
public class CameraIndicator extends LinearLayout {

    /**
     * One label of the indicator.
     */
    public interface Tab {
        String getText();
    }

    public interface OnSelectedChangedListener {
        void onSelectedChanged(int position, Tab tab);
    }

    private static final int COLOR_SELECTED = Color.WHITE;
    private static final int COLOR_NORMAL = 0x99FFFFFF;

    /**
     * Read by index alongside the child views; setTabs replaces both together so they stay
     * aligned.
     */
    private Tab[] tabs = new Tab[0];
    private int selected = -1;
    private OnSelectedChangedListener listener;

    public CameraIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Replaces the labels; the first one starts selected (without a callback).
     */
    public void setTabs(Tab[] tabs) {
        this.tabs = tabs;
        removeAllViews();
        // 12 dp in pixels for this screen: at density 2 that is 24 px on the sides and 12 px top
        // and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the loop index, so each click lambda keeps its own position.
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(tabs[i].getText());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            label.setGravity(Gravity.CENTER);
            label.setPadding(padding, padding / 2, padding, padding / 2);
            label.setOnClickListener(v -> select(position));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // An empty tab list leaves no selection; otherwise showSelected sets it to 0 right after.
        selected = -1;
        if (tabs.length > 0) {
            showSelected(0);
        }
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        // Tapping the label already selected does nothing and sends no callback.
        if (position == selected) {
            return;
        }
        showSelected(position);
        if (listener != null) {
            listener.onSelectedChanged(position, tabs[position]);
        }
    }

    private void showSelected(int position) {
        selected = position;
        // Every child is restyled, not just the old and new choices, so exactly one label looks
        // selected.
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            label.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            label.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
