/*
 * Creates the sticker screen's binding by gathering the inflated layout's views into an array of
 * slots and passing them, cast to their types, to the parent constructor.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hengxing.lvttkxmnf.R;

public class ActivityEmojiBindingImpl extends ActivityEmojiBinding {
    /**
     * Slots 4 to 9 are matched by view id; slots 1 to 3 hold the back, save and play buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.layout_surface_view, 5);
        sViewsWithIds.put(R.id.glsurfaceview, 6);
        sViewsWithIds.put(R.id.rl_tuya, 7);
        sViewsWithIds.put(R.id.sticker_view, 8);
        sViewsWithIds.put(R.id.rv_sticker, 9);
    }

    public ActivityEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots, one more than the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 6, the GL view, because arguments follow field order rather
        // than slot order; a cast fails with ClassCastException if the layout puts another view
        // type at that slot.
        super(bindingComponent, root, 0
                , (com.marvhong.videoeffect.GlVideoView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (com.viterbi.common.widget.view.StatusBarView) bindings[4]
                , (com.xiaopo.flying.sticker.StickerView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setClickViews(icBack, ivPlay, save);
        setRootTag(root);
        invalidateAll();
    }
}
