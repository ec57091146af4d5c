/*
 * Gives typed, final access to four views of one layout: two images, a player view and a status
 * bar. A subclass passes them in by position, and ClickBinding supplies the listener handling and
 * rebind cycle.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityVideoShowBinding extends ClickBinding {
  public final ImageView icBack;
  public final ImageView iv;
  public final PlayerView playerView;
  public final StatusBarView statusBarView;

  protected ActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, ImageView iv, PlayerView playerView, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.iv = iv;
    this.playerView = playerView;
    this.statusBarView = statusBarView;
  }
}
