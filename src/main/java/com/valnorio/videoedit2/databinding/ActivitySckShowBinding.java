/*
 * Gives typed, final access to five views of one layout: a frame container, a back image, a status
 * bar, a text view and a recycler view. Only a subclass builds it, passing views already found in
 * the layout; ClickBinding adds listener handling.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivitySckShowBinding extends ClickBinding {
  public final FrameLayout container;
  public final ImageView icBack;
  public final StatusBarView statusBarView;
  public final TextView tvWarn;
  public final RecyclerView xmRec;

  protected ActivitySckShowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icBack, StatusBarView statusBarView, TextView tvWarn, RecyclerView xmRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icBack = icBack;
    this.statusBarView = statusBarView;
    this.tvWarn = tvWarn;
    this.xmRec = xmRec;
  }
}
