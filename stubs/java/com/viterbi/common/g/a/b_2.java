// Stand-in for the maker's base library's list popup (com.viterbi.common.g.a.b_2): d(anchor, items, selected, listener) lists the names under the anchor, the selected one marked; a tap closes it and tells the listener.
package com.viterbi.common.g.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.KeyNameEntity;

import java.util.List;

public class b_2 extends PopupWindow {
    private final Context context;

    public b_2(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void d(View anchor, List<KeyNameEntity> items, KeyNameEntity selected, OnItemClickListener listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            KeyNameEntity item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.getName());
            row.setPadding(60, 30, 60, 30);
            row.setTextColor(selected != null && item.getKey().equals(selected.getKey()) ? Color.BLUE : Color.DKGRAY);
            int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                listener.baseOnClick(v, position, item);
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        showAsDropDown(anchor);
    }
}
