/*
 * Holds typed references to the views of the activity_subtitle layout and one bindable click
 * listener, and offers static factories that inflate that layout or bind an existing view tree.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_subtitle,
 * and every bind overload ends in the inherited bind with the same id, so the data binding runtime
 * builds the concrete binding. The listener is set through the abstract setter, and the subclass
 * pushes it onto the clickable views when bindings run.
 */
package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hengxing.lvttkxmnf.R;
import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.widget.view.StatusBarView;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivitySubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clColor;

  @NonNull
  public final EditText etText;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final NestedScrollView linearLayout6;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final ImageView save;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view;

  /**
   * This is the only bindable variable of the layout. The subclass setter writes it, and
   * getOnClickListener and the subclass's binding pass read it; it stays null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores the views that the subclass resolves from the inflated tree. _localFieldCount tells the
   * base class how many observable fields to track, and the subclass passes zero.
   */
  protected ActivitySubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clColor, EditText etText, GlVideoView glsurfaceview, ImageView icBack,
      ImageView ivAdd, ImageView ivPlay, RelativeLayout layoutSurfaceView,
      NestedScrollView linearLayout6, RelativeLayout rlTuya, RecyclerView rvColor, ImageView save,
      BubbleSeekBar seekbar, StatusBarView statusBarView, StickerView stickerView, TextView textView8,
      TextView textView9, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clColor = clColor;
    this.etText = etText;
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.linearLayout6 = linearLayout6;
    this.rlTuya = rlTuya;
    this.rvColor = rvColor;
    this.save = save;
    this.seekbar = seekbar;
    this.statusBarView = statusBarView;
    this.stickerView = stickerView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind, so the views get the
   * listener on the next binding pass and not inside this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener passed to the setter, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the new tree is not added to it.
   */
  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, through the two-argument overload; the caller must
   * add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads reach this method or the next one. The layout id is fixed here,
   * and the component is passed through to the runtime unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubtitleBinding>inflateInternal(inflater, R.layout.activity_subtitle, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivitySubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubtitleBinding>inflateInternal(inflater, R.layout.activity_subtitle, null, false, component);
  }

  /**
   * The cast holds only for a tree inflated from activity_subtitle, because the inherited bind
   * looks up the binding by that layout id.
   */
  @Deprecated
  public static ActivitySubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubtitleBinding)bind(component, view, R.layout.activity_subtitle);
  }

  /**
   * Binds an already inflated tree with the default component.
   */
  public static ActivitySubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
