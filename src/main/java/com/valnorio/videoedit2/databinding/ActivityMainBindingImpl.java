/*
 * Creates the main screen's binding from the inflated layout: the pager and both radio buttons are
 * found by view id into slots 1 to 3.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_page, 1);
        sViewsWithIds.put(R.id.rb_one, 2);
        sViewsWithIds.put(R.id.rb_my, 3);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, rb_my, is passed before slot 2, rb_one, to match field order; swapping them
        // would bind each field to the other button.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setClickViews();
        setRootTag(root);
        invalidateAll();
    }
}
