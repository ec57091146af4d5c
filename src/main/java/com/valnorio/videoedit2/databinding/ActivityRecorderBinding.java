/*
 * Gives typed, final access to fourteen views of one layout: four images, a constraint layout, a
 * linear layout, a seek bar, a status bar and six text views. A subclass passes the views in, and
 * ClickBinding supplies listener handling and the rebind cycle.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityRecorderBinding extends ClickBinding {
  public final ImageView btnAudition;
  public final ConstraintLayout conBanzou;
  public final ImageView ivBack;
  public final ImageView ivBanzouDelete;
  public final ImageView ivWarn;
  public final LinearLayout llParameter;
  public final SeekBar seekBar01;
  public final StatusBarView statusBarView;
  public final TextView tvBanzouVolume;
  public final TextView tvHz;
  public final TextView tvKbs;
  public final TextView tvNoise;
  public final TextView tvSave;
  public final TextView tvVocalTract;

  /**
   * Arguments are stored by position, so a caller that swaps two of the same type, such as tvHz
   * and tvKbs, compiles and runs but leaves each field holding the other's view.
   */
  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAudition, ConstraintLayout conBanzou, ImageView ivBack, ImageView ivBanzouDelete, ImageView ivWarn, LinearLayout llParameter, SeekBar seekBar01, StatusBarView statusBarView, TextView tvBanzouVolume, TextView tvHz, TextView tvKbs, TextView tvNoise, TextView tvSave, TextView tvVocalTract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudition = btnAudition;
    this.conBanzou = conBanzou;
    this.ivBack = ivBack;
    this.ivBanzouDelete = ivBanzouDelete;
    this.ivWarn = ivWarn;
    this.llParameter = llParameter;
    this.seekBar01 = seekBar01;
    this.statusBarView = statusBarView;
    this.tvBanzouVolume = tvBanzouVolume;
    this.tvHz = tvHz;
    this.tvKbs = tvKbs;
    this.tvNoise = tvNoise;
    this.tvSave = tvSave;
    this.tvVocalTract = tvVocalTract;
  }
}
