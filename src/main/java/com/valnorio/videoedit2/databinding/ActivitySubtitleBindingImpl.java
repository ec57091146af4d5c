/*
 * Binds the activity_subtitle layout. It resolves eighteen views into an array, passes them to the
 * parent constructor, and applies the one click listener to five views whenever a rebind runs. A
 * two-bit dirty mask links the steps: setOnClickListener sets bit 0, invalidateAll sets bit 1, and
 * executeBindings clears the mask and reapplies the listener if either bit was set. All mask reads
 * and writes happen under the instance lock, so a flag raised during a pass is never lost.
 */
package com.valnorio.videoedit2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;

public class ActivitySubtitleBindingImpl extends ActivitySubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-located view to its slot in the bindings array, covering slots 6 to 17.
        // Slots 0 to 5, the root and the five clickable views, are not listed here and are found
        // through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 6);
        sViewsWithIds.put(R.id.layout_surface_view, 7);
        sViewsWithIds.put(R.id.glsurfaceview, 8);
        sViewsWithIds.put(R.id.rl_tuya, 9);
        sViewsWithIds.put(R.id.sticker_view, 10);
        sViewsWithIds.put(R.id.linearLayout6, 11);
        sViewsWithIds.put(R.id.et_text, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.seekbar, 14);
        sViewsWithIds.put(R.id.rv_color, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills 18 slots. The count has to exceed the highest
     * index used below, 17, or the private constructor would read past the array.
     */
    public ActivitySubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot that matches the parent's parameter order; for example, slot 5 is
     * clColor, slot 1 is icBack and slot 2 is save. If a slot holds a view of another type, the
     * cast throws ClassCastException here.
     */
    private ActivitySubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (com.marvhong.videoeffect.GlVideoView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.xw.repo.BubbleSeekBar) bindings[14]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[6]
            , (com.xiaopo.flying.sticker.StickerView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the tags on the tag-located views once they are resolved, and setRootTag then
        // ties the root view to this binding.
        this.clColor.setTag(null);
        this.icBack.setTag(null);
        this.ivAdd.setTag(null);
        this.ivPlay.setTag(null);
        // The root is kept in its own field because the parent class has no typed field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind starts only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 1 instead of OR-ing it in. Dropping a pending bit 0 makes no difference,
        // because any nonzero mask makes executeBindings reapply the listener.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the onClickListener property, and a value of another type fails the
        // cast. Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields tracked, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a flag set while the views are being
        // updated starts another pass and is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 tests both bits. After setOnClickListener the mask is 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll it is 0x2, and 0x2 & 0x3 = 2. Either way the current listener, null
        // included, goes to all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clColor.setOnClickListener(onClickListener);
            this.icBack.setOnClickListener(onClickListener);
            this.ivAdd.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
