// Stand-in for the maker's base library (com.viterbi.common.widget.dialog): a question with confirm (BUTTON_POSITIVE) and cancel (BUTTON_NEGATIVE, or backing out).
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {
    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> listener.cancel());
        setOnCancelListener(d -> listener.cancel());
    }
}
