// Stand-in for the maker's base library (com.viterbi.common.widget.view): even spacing, in dp, around every item of a RecyclerView.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public ItemDecorationPading(int spaceDp) { this.spaceDp = spaceDp; }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int px = Math.round(spaceDp * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(px, px, px, px);
    }
}
