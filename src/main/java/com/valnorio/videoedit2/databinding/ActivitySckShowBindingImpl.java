/*
 * Builds an ActivitySckShowBinding from a six-slot map of the inflated root; only the back image,
 * from slot 1, is registered for clicks, so a listener set later reaches that view alone.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivitySckShowBindingImpl extends ActivitySckShowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 5 are found by id; slot 1 comes from the layout's binding tag and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.statusBarView, 2);
        sViewsWithIds.put(R.id.xm_rec, 3);
        sViewsWithIds.put(R.id.tv_warn, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public ActivitySckShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySckShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setClickViews(icBack);
        // Records this binding on the root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
}
