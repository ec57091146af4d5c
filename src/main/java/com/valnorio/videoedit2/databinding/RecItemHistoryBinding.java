/*
 * Gives typed, final access to an image and two text views of one layout, passed in by a subclass;
 * ClickBinding adds its listener cycle.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class RecItemHistoryBinding extends ClickBinding {
  public final ImageView ivImage;
  public final TextView tvName;
  public final TextView tvTime;

  protected RecItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
}
