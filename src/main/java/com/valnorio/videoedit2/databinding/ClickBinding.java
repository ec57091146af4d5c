/*
 * Runs the rebind cycle for bindings whose one value is a click listener: a subclass registers its
 * views once, setOnClickListener, or setVariable with id 1, stores the listener and calls
 * invalidateAll, and executeBindings later sets it on every registered view. A boolean under the
 * object's lock records whether that pass is still due.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the hand-written bindings share: the one bindable value, the click listener, handed to the
 * views that take it.
 */
public abstract class ClickBinding extends ViewDataBinding {
    protected View.OnClickListener mOnClickListener;
    /**
     * Empty by default, so a subclass that never registers views binds nothing.
     */
    private View[] clickViews = {};
    private boolean dirty = true;

    protected ClickBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected void setClickViews(View... views) {
        for (View v : views) v.setTag(null);
        clickViews = views;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) return false;
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the loop, so a listener set meanwhile raises the flag again and gets
            // its own pass.
            dirty = false;
        }
        for (View v : clickViews) v.setOnClickListener(mOnClickListener);
    }
}
