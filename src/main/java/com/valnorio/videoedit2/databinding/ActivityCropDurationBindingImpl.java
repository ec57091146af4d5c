/*
 * Creates the crop-duration screen's binding by gathering the inflated layout's views into an
 * array of slots and passing them, cast to their types, to the parent constructor.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityCropDurationBindingImpl extends ActivityCropDurationBinding {
    /**
     * Slots 4 to 10 are found by view id; slots 1 to 3, the three buttons, are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.sb_start, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.sb_end, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
        sViewsWithIds.put(R.id.tv_duration, 10);
    }

    public ActivityCropDurationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityCropDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.SeekBar) bindings[8]
                , (android.widget.SeekBar) bindings[6]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The buttons in slots 1, 3 and 2 are registered as click views; the seek bars are not.
        setClickViews(icBack, ivPlay, save);
        setRootTag(root);
        // Marks every binding dirty so the first pending-bindings pass runs in full.
        invalidateAll();
    }
}
