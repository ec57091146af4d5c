package com.valnorio.videoedit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hengxing.lvttkxmnf.R;

/**
 * Typed view references for R.layout.rec_item_history (a row of the saved works list). It has no
 * bindable value.
 */
public abstract class RecItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  protected RecItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static RecItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecItemHistoryBinding>inflateInternal(inflater, R.layout.rec_item_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecItemHistoryBinding>inflateInternal(inflater, R.layout.rec_item_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated rec_item_history layout.
   */
  @Deprecated
  public static RecItemHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecItemHistoryBinding)bind(component, view, R.layout.rec_item_history);
  }

  public static RecItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
