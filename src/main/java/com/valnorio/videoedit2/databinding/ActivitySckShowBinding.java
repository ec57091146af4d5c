package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Typed view references for R.layout.activity_sck_show (the saved works screen). The click
 * listener is the only bindable value.
 */
public abstract class ActivitySckShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final RecyclerView xmRec;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivitySckShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icBack, StatusBarView statusBarView, TextView tvWarn,
      RecyclerView xmRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icBack = icBack;
    this.statusBarView = statusBarView;
    this.tvWarn = tvWarn;
    this.xmRec = xmRec;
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
  public static ActivitySckShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySckShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySckShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySckShowBinding>inflateInternal(inflater, R.layout.activity_sck_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySckShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySckShowBinding>inflateInternal(inflater, R.layout.activity_sck_show, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_sck_show layout.
   */
  @Deprecated
  public static ActivitySckShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySckShowBinding)bind(component, view, R.layout.activity_sck_show);
  }

  public static ActivitySckShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
