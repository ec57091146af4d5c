/*
 * Builds a FraMainMyBinding from an eight-slot map of the inflated root; the five linear layouts
 * in slots 1 to 5 come from binding tags and are registered for clicks.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 and 7 are found by id; the switch in slot 7 is not registered, so the shared
        // click listener never reaches it through this binding.
        sViewsWithIds.put(R.id.statusBarView, 6);
        sViewsWithIds.put(R.id.st_gxh, 7);
    }

    public FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Every registered row gets the same listener on each pass.
        setClickViews(llMineAboutUs, llMineMessage, llMineTiaokuan, llMineYinsi, llYinsiSetting);
        setRootTag(root);
        invalidateAll();
    }
}
