package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Typed view references for R.layout.activity_recorder (the voice recorder screen). The click
 * listener is the only bindable value.
 */
public abstract class ActivityRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAudition;

  @NonNull
  public final ConstraintLayout conBanzou;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanzouDelete;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvBanzouVolume;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvKbs;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVocalTract;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAudition, ConstraintLayout conBanzou, ImageView ivBack, ImageView ivBanzouDelete,
      ImageView ivWarn, LinearLayout llParameter, SeekBar seekBar01, StatusBarView statusBarView,
      TextView tvBanzouVolume, TextView tvHz, TextView tvKbs, TextView tvNoise, TextView tvSave,
      TextView tvVocalTract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudition = btnAudition;
    this.conBanzou = conBanzou;
    this.ivBack = ivBack;
    this.ivBanzouDelete = ivBanzouDelete;
    this.ivWarn = ivWarn;
    this.llParameter = llParameter;
    this.seekBar01 = seekBar01;
    this.statusBarView = statusBarView;
    this.tvBanzouVolume = tvBanzouVolume;
    this.tvHz = tvHz;
    this.tvKbs = tvKbs;
    this.tvNoise = tvNoise;
    this.tvSave = tvSave;
    this.tvVocalTract = tvVocalTract;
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
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_recorder layout.
   */
  @Deprecated
  public static ActivityRecorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRecorderBinding)bind(component, view, R.layout.activity_recorder);
  }

  public static ActivityRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
