/*
 * Creates the launch screen's binding: both views are found by id into slots 1 and 2, and slot 0
 * is the view whose tag is cleared.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.masker, 2);
    }

    public ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // No views are registered for clicks on this screen.
        setClickViews();
        setRootTag(root);
        invalidateAll();
    }
}
