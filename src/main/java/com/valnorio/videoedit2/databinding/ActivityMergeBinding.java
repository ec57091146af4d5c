/*
 * Gives typed, final access to six views of one layout: three images, a frame, a radio group and a
 * status bar. Only a subclass can build it, passing views already found in the inflated layout;
 * listener handling and rebinding come from ClickBinding.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityMergeBinding extends ClickBinding {
  public final ImageView icBack;
  public final ImageView ivPlay;
  public final FrameLayout layout;
  public final RadioGroup rg;
  public final ImageView save;
  public final StatusBarView statusBarView;

  protected ActivityMergeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, ImageView ivPlay, FrameLayout layout, RadioGroup rg, ImageView save, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.layout = layout;
    this.rg = rg;
    this.save = save;
    this.statusBarView = statusBarView;
  }
}
