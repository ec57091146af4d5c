// Stand-in for the maker's base library (com.viterbi.common.utils): short toasts through the application (a VTBApplication).
package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {
    public static void show(String text) { Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show(); }

    public static void showResToast(int resId) { show(VTBApplication.getInstance().getString(resId)); }
}
