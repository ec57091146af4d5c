/*
 * Builds an ActivityVideoShowBinding from a five-slot map of the inflated root; slots 2 to 4 are
 * found by id and slot 1, the back image, by its binding tag. Only that image is registered, so
 * later listeners reach it alone.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityVideoShowBindingImpl extends ActivityVideoShowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.iv, 4);
    }

    public ActivityVideoShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVideoShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, from R.id.iv, becomes iv and slot 3 becomes playerView; swapped, the casts would
        // fail.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setClickViews(icBack);
        setRootTag(root);
        invalidateAll();
    }
}
