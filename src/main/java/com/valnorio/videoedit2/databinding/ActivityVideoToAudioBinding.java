/*
 * Gives typed, final access to thirteen views of one layout: four constraint layouts, three
 * images, a player view, a status bar and four text views. A subclass supplies the views in
 * parameter order, and ClickBinding adds listener handling and rebinding.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityVideoToAudioBinding extends ClickBinding {
  public final ConstraintLayout con01;
  public final ConstraintLayout con02;
  public final ConstraintLayout con03;
  public final ConstraintLayout con04;
  public final ImageView icBack;
  public final ImageView ivPlay;
  public final PlayerView playerView;
  public final ImageView save;
  public final StatusBarView statusBarView;
  public final TextView tv01;
  public final TextView tv02;
  public final TextView tv03;
  public final TextView tv04;

  /**
   * Same-typed parameters such as con01 to con04 and tv01 to tv04 are matched by position only, so
   * the caller's order alone decides which view each field holds.
   */
  protected ActivityVideoToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout con01, ConstraintLayout con02, ConstraintLayout con03, ConstraintLayout con04, ImageView icBack, ImageView ivPlay, PlayerView playerView, ImageView save, StatusBarView statusBarView, TextView tv01, TextView tv02, TextView tv03, TextView tv04) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.save = save;
    this.statusBarView = statusBarView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
  }
}
