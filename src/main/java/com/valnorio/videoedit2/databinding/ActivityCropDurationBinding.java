package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Typed view references for R.layout.activity_crop_duration (the video cut screen). The click
 * listener is the only bindable value.
 */
public abstract class ActivityCropDurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView save;

  @NonNull
  public final SeekBar sbEnd;

  @NonNull
  public final SeekBar sbStart;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCropDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, ImageView ivPlay, PlayerView playerView, ImageView save, SeekBar sbEnd,
      SeekBar sbStart, StatusBarView statusBarView, TextView tvDuration, TextView tvEnd,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.save = save;
    this.sbEnd = sbEnd;
    this.sbStart = sbStart;
    this.statusBarView = statusBarView;
    this.tvDuration = tvDuration;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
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
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropDurationBinding>inflateInternal(inflater, R.layout.activity_crop_duration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropDurationBinding>inflateInternal(inflater, R.layout.activity_crop_duration, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_crop_duration layout.
   */
  @Deprecated
  public static ActivityCropDurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCropDurationBinding)bind(component, view, R.layout.activity_crop_duration);
  }

  public static ActivityCropDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
