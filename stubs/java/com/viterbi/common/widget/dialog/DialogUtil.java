// Stand-in for the maker's base library (com.viterbi.common.widget.dialog): shows a ConfirmDialog.
package com.viterbi.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static ConfirmDialog showConfirmDialog(Context context, String title, String message,
                                                  ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, listener);
        dialog.show();
        return dialog;
    }
}
