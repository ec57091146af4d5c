package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;
import com.otaliastudios.cameraview.CameraView;
import com.valnorio.videoedit2.widget.view.CameraIndicator;
import com.valnorio.videoedit2.widget.view.RecordTimerView;

/**
 * Typed view references for R.layout.activity_camera (the camera screen). The click listener is
 * the only bindable value.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final CameraIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView proportion;

  @NonNull
  public final ImageView reversal;

  @NonNull
  public final ImageView take;

  @NonNull
  public final RecordTimerView time;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ImageView filter, CameraIndicator indicator, ImageView ivBack,
      LinearLayout layout, ImageView light, LinearLayout llEffectContainer, ImageView pic,
      TextView proportion, ImageView reversal, ImageView take, RecordTimerView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.filter = filter;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.layout = layout;
    this.light = light;
    this.llEffectContainer = llEffectContainer;
    this.pic = pic;
    this.proportion = proportion;
    this.reversal = reversal;
    this.take = take;
    this.time = time;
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
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_camera layout.
   */
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
