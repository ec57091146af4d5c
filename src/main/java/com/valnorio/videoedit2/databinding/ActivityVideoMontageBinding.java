/*
 * Holds typed references to nine views of the activity_video_montage layout, including an
 * ExoPlayer PlayerView and the ivOne, ivTwo and ivExchange image views, plus one bindable click
 * listener. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads end in the
 * inherited bind, both with R.layout.activity_video_montage, and the data binding runtime builds
 * the concrete binding. Listener changes go through the abstract setter and reach the views only
 * when a subclass applies bindings.
 */
package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hengxing.lvttkxmnf.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityVideoMontageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout rulerView;

  @NonNull
  public final ImageView save;

  @NonNull
  public final StatusBarView statusBarView;

  /**
   * This is the layout's only bindable variable, null until the setter runs.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Six of the arguments are ImageView, so an implementation must pass them in exactly this order;
   * a swap would compile and bind the wrong view.
   */
  protected ActivityVideoMontageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, ImageView ivExchange, ImageView ivOne, ImageView ivPlay, ImageView ivTwo,
      PlayerView playerView, ConstraintLayout rulerView, ImageView save,
      StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivExchange = ivExchange;
    this.ivOne = ivOne;
    this.ivPlay = ivPlay;
    this.ivTwo = ivTwo;
    this.playerView = playerView;
    this.rulerView = rulerView;
    this.save = save;
    this.statusBarView = statusBarView;
  }

  /**
   * The implementation stores the listener and schedules a rebind instead of touching the views
   * here.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next method, with the layout id fixed.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoMontageBinding>inflateInternal(inflater, R.layout.activity_video_montage, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoMontageBinding>inflateInternal(inflater, R.layout.activity_video_montage, null, false, component);
  }

  /**
   * The cast holds only for a tree inflated from activity_video_montage.
   */
  @Deprecated
  public static ActivityVideoMontageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoMontageBinding)bind(component, view, R.layout.activity_video_montage);
  }

  /**
   * Binds an existing tree with the default component.
   */
  public static ActivityVideoMontageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
