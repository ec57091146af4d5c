/*
 * Creates the filter screen's binding by gathering the inflated layout's views into an array of
 * slots and passing them, cast to their types, to the parent constructor.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {
    /**
     * Slots 3 to 7 are matched by view id; slots 1 and 2 are the back and save buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.layout_surface_view, 4);
        sViewsWithIds.put(R.id.glsurfaceview, 5);
        sViewsWithIds.put(R.id.hsv_effect, 6);
        sViewsWithIds.put(R.id.ll_effect_container, 7);
    }

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.marvhong.videoeffect.GlVideoView) bindings[5]
                , (android.widget.HorizontalScrollView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Only the back and save buttons are click views; the effect row is not.
        setClickViews(icBack, save);
        setRootTag(root);
        invalidateAll();
    }
}
