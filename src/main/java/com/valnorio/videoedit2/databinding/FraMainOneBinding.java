/*
 * Gives typed, final access to fifteen views of one layout: two frame layouts, twelve linear
 * layouts and a status bar. The constructor stores each argument in its field by position, and
 * ClickBinding supplies the click-listener handling and rebind cycle shared with the other
 * bindings.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainOneBinding extends ClickBinding {
  public final FrameLayout aaBanner;
  public final LinearLayout con1;
  public final LinearLayout con2;
  public final LinearLayout con3;
  public final LinearLayout con4;
  public final LinearLayout con5;
  public final LinearLayout con6;
  public final LinearLayout con7;
  public final LinearLayout con8;
  public final FrameLayout container5;
  public final LinearLayout icSpjj;
  public final LinearLayout icSpps;
  public final LinearLayout icSptj;
  public final LinearLayout icZpk;
  public final StatusBarView statusBarView;

  /**
   * Twelve parameters share the LinearLayout type, so a caller that swaps any two compiles and
   * runs but leaves two fields holding each other's views.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout aaBanner, LinearLayout con1, LinearLayout con2, LinearLayout con3, LinearLayout con4, LinearLayout con5, LinearLayout con6, LinearLayout con7, LinearLayout con8, FrameLayout container5, LinearLayout icSpjj, LinearLayout icSpps, LinearLayout icSptj, LinearLayout icZpk, StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaBanner = aaBanner;
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.con4 = con4;
    this.con5 = con5;
    this.con6 = con6;
    this.con7 = con7;
    this.con8 = con8;
    this.container5 = container5;
    this.icSpjj = icSpjj;
    this.icSpps = icSpps;
    this.icSptj = icSptj;
    this.icZpk = icZpk;
    this.statusBarView = statusBarView;
  }
}
