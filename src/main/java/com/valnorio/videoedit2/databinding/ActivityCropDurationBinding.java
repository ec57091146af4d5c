/*
 * Holds the crop-duration screen's views as final fields set once in the constructor: the player,
 * the start and end seek bars with their time labels, and the back, play and save buttons.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityCropDurationBinding extends ClickBinding {
  public final ImageView icBack;
  public final ImageView ivPlay;
  public final PlayerView playerView;
  public final ImageView save;
  public final SeekBar sbEnd;
  public final SeekBar sbStart;
  public final StatusBarView statusBarView;
  public final TextView tvDuration;
  public final TextView tvEnd;
  public final TextView tvStart;

  /**
   * Views arrive in field declaration order, alphabetical by name, not in layout slot order; for
   * example, sbEnd comes before sbStart.
   */
  protected ActivityCropDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, ImageView ivPlay, PlayerView playerView, ImageView save, SeekBar sbEnd, SeekBar sbStart, StatusBarView statusBarView, TextView tvDuration, TextView tvEnd, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.save = save;
    this.sbEnd = sbEnd;
    this.sbStart = sbStart;
    this.statusBarView = statusBarView;
    this.tvDuration = tvDuration;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }
}
