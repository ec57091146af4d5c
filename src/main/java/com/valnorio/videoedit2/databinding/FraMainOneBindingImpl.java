/*
 * Builds a FraMainOneBinding from a sixteen-slot map of the inflated root; slots 1 to 13 come from
 * binding tags and each of those thirteen views is registered for clicks, while the status bar and
 * the second frame, found by id, are not.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 14);
        sViewsWithIds.put(R.id.container5, 15);
    }

    public FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indexes 0 to 15, the highest being container5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: icZpk takes bindings[2], icSpps 3, icSptj 4,
        // icSpjj 5, and con1 to con8 take slots 6 to 13.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        setClickViews(aaBanner, con1, con2, con3, con4, con5, con6, con7, con8, icSpjj, icSpps, icSptj, icZpk);
        setRootTag(root);
        invalidateAll();
    }
}
