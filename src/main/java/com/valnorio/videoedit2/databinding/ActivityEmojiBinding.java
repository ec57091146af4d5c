package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hengxing.lvttkxmnf.R;
import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.widget.view.StatusBarView;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Typed view references for R.layout.activity_emoji (the sticker screen). The click listener is
 * the only bindable value.
 */
public abstract class ActivityEmojiBinding extends ViewDataBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final ImageView save;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final StickerView stickerView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlVideoView glsurfaceview, ImageView icBack, ImageView ivPlay,
      RelativeLayout layoutSurfaceView, RelativeLayout rlTuya, RecyclerView rvSticker,
      ImageView save, StatusBarView statusBarView, StickerView stickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlTuya = rlTuya;
    this.rvSticker = rvSticker;
    this.save = save;
    this.statusBarView = statusBarView;
    this.stickerView = stickerView;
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
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmojiBinding>inflateInternal(inflater, R.layout.activity_emoji, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmojiBinding>inflateInternal(inflater, R.layout.activity_emoji, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_emoji layout.
   */
  @Deprecated
  public static ActivityEmojiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEmojiBinding)bind(component, view, R.layout.activity_emoji);
  }

  public static ActivityEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
