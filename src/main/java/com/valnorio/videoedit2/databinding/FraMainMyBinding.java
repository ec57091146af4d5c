/*
 * Gives typed, final access to seven views of one layout: five linear layouts, a compat switch and
 * a status bar. A subclass passes them in by position, and ClickBinding supplies listener handling
 * and rebinding.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainMyBinding extends ClickBinding {
  public final LinearLayout llMineAboutUs;
  public final LinearLayout llMineMessage;
  public final LinearLayout llMineTiaokuan;
  public final LinearLayout llMineYinsi;
  public final LinearLayout llYinsiSetting;
  public final SwitchCompat stGxh;
  public final StatusBarView statusBarView;

  /**
   * The five LinearLayout parameters share one type, so only the caller's order decides which row
   * each field holds.
   */
  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMineAboutUs, LinearLayout llMineMessage, LinearLayout llMineTiaokuan, LinearLayout llMineYinsi, LinearLayout llYinsiSetting, SwitchCompat stGxh, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMineAboutUs = llMineAboutUs;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
    this.statusBarView = statusBarView;
  }
}
