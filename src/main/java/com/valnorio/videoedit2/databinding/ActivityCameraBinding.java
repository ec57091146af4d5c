/*
 * Holds direct references to the camera screen's views as final fields, each set once in the
 * constructor, so the screen reaches them as fields instead of looking them up by id.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.otaliastudios.cameraview.CameraView;
import com.valnorio.videoedit2.widget.view.CameraIndicator;
import com.valnorio.videoedit2.widget.view.RecordTimerView;

public abstract class ActivityCameraBinding extends ClickBinding {
  public final CameraView camera;
  public final ImageView filter;
  public final CameraIndicator indicator;
  public final ImageView ivBack;
  public final LinearLayout layout;
  public final ImageView light;
  public final LinearLayout llEffectContainer;
  public final ImageView pic;
  public final TextView proportion;
  public final ImageView reversal;
  public final ImageView take;
  public final RecordTimerView time;

  /**
   * The views arrive in the order the fields are declared, alphabetically by name, which is not
   * their slot order in the layout; the subclass's constructor does that reordering, and
   * _localFieldCount passes unchanged to the superclass.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView camera, ImageView filter, CameraIndicator indicator, ImageView ivBack, LinearLayout layout, ImageView light, LinearLayout llEffectContainer, ImageView pic, TextView proportion, ImageView reversal, ImageView take, RecordTimerView time) {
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
}
