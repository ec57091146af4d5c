package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Typed view references for R.layout.activity_merge (the side-by-side merge screen). The click
 * listener is the only bindable value.
 */
public abstract class ActivityMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ImageView save;

  @NonNull
  public final StatusBarView statusBarView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, ImageView ivPlay, FrameLayout layout, RadioGroup rg, ImageView save,
      StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.layout = layout;
    this.rg = rg;
    this.save = save;
    this.statusBarView = statusBarView;
  }

  /**
   * Subclasses store the listener and schedule a rebind; null takes it off the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMergeBinding>inflateInternal(inflater, R.layout.activity_merge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMergeBinding>inflateInternal(inflater, R.layout.activity_merge, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_merge layout.
   */
  @Deprecated
  public static ActivityMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMergeBinding)bind(component, view, R.layout.activity_merge);
  }

  public static ActivityMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
