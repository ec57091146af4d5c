/*
 * Holds the filter screen's views as final fields set once in the constructor: a GL video view in
 * its container, a horizontal scroll view around an effect row, and the back and save buttons.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityFilterBinding extends ClickBinding {
  public final GlVideoView glsurfaceview;
  public final HorizontalScrollView hsvEffect;
  public final ImageView icBack;
  public final RelativeLayout layoutSurfaceView;
  public final LinearLayout llEffectContainer;
  public final ImageView save;
  public final StatusBarView statusBarView;

  /**
   * Views arrive in field declaration order, alphabetical by name, not in layout slot order.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, GlVideoView glsurfaceview, HorizontalScrollView hsvEffect, ImageView icBack, RelativeLayout layoutSurfaceView, LinearLayout llEffectContainer, ImageView save, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.icBack = icBack;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.save = save;
    this.statusBarView = statusBarView;
  }
}
