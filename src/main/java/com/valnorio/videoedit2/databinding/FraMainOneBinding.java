package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Typed view references for R.layout.fra_main_one (the home tab). The click listener is the only
 * bindable value.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout aaBanner;

  @NonNull
  public final LinearLayout con1;

  @NonNull
  public final LinearLayout con2;

  @NonNull
  public final LinearLayout con3;

  @NonNull
  public final LinearLayout con4;

  @NonNull
  public final LinearLayout con5;

  @NonNull
  public final LinearLayout con6;

  @NonNull
  public final LinearLayout con7;

  @NonNull
  public final LinearLayout con8;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final LinearLayout icSpjj;

  @NonNull
  public final LinearLayout icSpps;

  @NonNull
  public final LinearLayout icSptj;

  @NonNull
  public final LinearLayout icZpk;

  @NonNull
  public final StatusBarView statusBarView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aaBanner, LinearLayout con1, LinearLayout con2, LinearLayout con3,
      LinearLayout con4, LinearLayout con5, LinearLayout con6, LinearLayout con7, LinearLayout con8,
      FrameLayout container5, LinearLayout icSpjj, LinearLayout icSpps, LinearLayout icSptj,
      LinearLayout icZpk, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaBanner = aaBanner;
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.con4 = con4;
    this.con5 = con5;
    this.con6 = con6;
    this.con7 = con7;
    this.con8 = con8;
    this.container5 = container5;
    this.icSpjj = icSpjj;
    this.icSpps = icSpps;
    this.icSptj = icSptj;
    this.icZpk = icZpk;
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
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  /**
   * The view must be the root of an inflated fra_main_one layout.
   */
  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }

  public static FraMainOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
