/*
 * Holds the main screen's ViewPager2 and its two radio buttons, rbOne and rbMy, as final fields
 * set once in the constructor.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ClickBinding {
  public final ViewPager2 mainPage;
  public final RadioButton rbMy;
  public final RadioButton rbOne;

  /**
   * rbMy comes before rbOne, following alphabetical field order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 mainPage, RadioButton rbMy, RadioButton rbOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPage = mainPage;
    this.rbMy = rbMy;
    this.rbOne = rbOne;
  }
}
