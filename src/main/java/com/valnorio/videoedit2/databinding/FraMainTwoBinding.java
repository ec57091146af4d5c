/*
 * Adds no views to ClickBinding; the layout it binds is reached only through the root.
 */
package com.valnorio.videoedit2.databinding;

import android.view.View;

public abstract class FraMainTwoBinding extends ClickBinding {

  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
