/*
 * Binds a layout that has only its root: one slot, no id table and an empty click list, so a
 * listener set later is stored but reaches no view.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {
    public FraMainTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FraMainTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setClickViews();
        setRootTag(root);
        invalidateAll();
    }
}
