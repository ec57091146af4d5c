/*
 * Holds typed references to the thirteen views of the activity_video_audio_synthesis layout, among
 * them an ExoPlayer PlayerView, a WaveformCropView and two MarkerCropView instances, plus one
 * bindable click listener. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload reaches the inherited bind with it, so each factory
 * yields a binding for the same layout. The listener goes through the abstract setter, which the
 * subclass uses to attach it to the clickable views on the next rebind.
 */
package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hengxing.lvttkxmnf.R;
import com.valnorio.videoedit2.widget.view.wave.MarkerCropView;
import com.valnorio.videoedit2.widget.view.wave.WaveformCropView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityVideoAudioSynthesisBinding extends ViewDataBinding {
  @NonNull
  public final MarkerCropView endmarker;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout rulerView;

  @NonNull
  public final ImageView save;

  @NonNull
  public final MarkerCropView startmarker;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final WaveformCropView waveform;

  /**
   * This is the only bindable variable of the layout; it is null until the setter runs and can be
   * read back through getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * startmarker and endmarker are two separate MarkerCropView arguments, and five arguments are
   * ImageView. The subclass's casts must follow this exact order, because swapping two same-typed
   * views would still compile and bind the wrong view.
   */
  protected ActivityVideoAudioSynthesisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarkerCropView endmarker, ImageView icBack, ImageView ivAdd,
      ImageView ivPlay, ImageView ivSwitch, PlayerView playerView, RelativeLayout relativeLayout,
      ConstraintLayout rulerView, ImageView save, MarkerCropView startmarker,
      StatusBarView statusBarView, TextView textView7, WaveformCropView waveform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endmarker = endmarker;
    this.icBack = icBack;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.ivSwitch = ivSwitch;
    this.playerView = playerView;
    this.relativeLayout = relativeLayout;
    this.rulerView = rulerView;
    this.save = save;
    this.startmarker = startmarker;
    this.statusBarView = statusBarView;
    this.textView7 = textView7;
    this.waveform = waveform;
  }

  /**
   * The subclass records the listener and schedules a rebind, and the views change only when
   * bindings execute.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree is added to root or only
   * takes layout params from it.
   */
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the returned root to a window or
   * parent itself.
   */
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, with the layout id fixed to
   * activity_video_audio_synthesis.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoAudioSynthesisBinding>inflateInternal(inflater, R.layout.activity_video_audio_synthesis, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoAudioSynthesisBinding>inflateInternal(inflater, R.layout.activity_video_audio_synthesis, null, false, component);
  }

  /**
   * The cast holds only for a tree inflated from this layout, since the inherited bind looks up
   * the binding by its id.
   */
  @Deprecated
  public static ActivityVideoAudioSynthesisBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoAudioSynthesisBinding)bind(component, view, R.layout.activity_video_audio_synthesis);
  }

  /**
   * Binds an already inflated tree with the default component.
   */
  public static ActivityVideoAudioSynthesisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
