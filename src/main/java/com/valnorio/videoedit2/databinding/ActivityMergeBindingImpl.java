/*
 * Builds an ActivityMergeBinding from an inflated root: mapBindings fills a seven-slot array, the
 * private constructor casts each slot into its field, and the three images are registered so the
 * first rebind hands them the listener, which is null until one is set.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityMergeBindingImpl extends ActivityMergeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 6 are found by id through this table; slot 0 is the root and slots 1 to 3
        // come from the layout's binding tags.
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.rg, 6);
    }

    public ActivityMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setClickViews(icBack, ivPlay, save);
        setRootTag(root);
        invalidateAll();
    }
}
