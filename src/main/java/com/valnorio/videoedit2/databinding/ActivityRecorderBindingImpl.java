/*
 * Builds an ActivityRecorderBinding by mapping the inflated root into fifteen slots and casting
 * each slot into the field at the matching constructor position. The six views taken from binding
 * tags, slots 1 to 6, are the ones registered for clicks, and invalidateAll then schedules the
 * first pass that hands them the listener.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityRecorderBindingImpl extends ActivityRecorderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found only by id fill slots 7 to 14; R.id.tv_noise, for example, maps to 14, and
        // bindings[14] is the argument passed as tvNoise.
        sViewsWithIds.put(R.id.statusBarView, 7);
        sViewsWithIds.put(R.id.con_banzou, 8);
        sViewsWithIds.put(R.id.seek_bar_01, 9);
        sViewsWithIds.put(R.id.tv_banzou_volume, 10);
        sViewsWithIds.put(R.id.tv_hz, 11);
        sViewsWithIds.put(R.id.tv_kbs, 12);
        sViewsWithIds.put(R.id.tv_vocal_tract, 13);
        sViewsWithIds.put(R.id.tv_noise, 14);
    }

    public ActivityRecorderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 15 gives indexes 0 to 14, enough for the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityRecorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.SeekBar) bindings[9]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setClickViews(btnAudition, ivBack, ivBanzouDelete, ivWarn, llParameter, tvSave);
        setRootTag(root);
        invalidateAll();
    }
}
