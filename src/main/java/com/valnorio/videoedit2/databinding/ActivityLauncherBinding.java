/*
 * Holds the launch screen's FrameLayout container and the plain view named masker as final fields
 * set once in the constructor.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityLauncherBinding extends ClickBinding {
  public final FrameLayout container;
  public final View masker;

  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View masker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.masker = masker;
  }
}
