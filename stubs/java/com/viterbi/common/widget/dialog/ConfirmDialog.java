// Stand-in for the maker's base library (com.viterbi.common.widget.dialog): a question with a confirm and
// a cancel button (AlertDialog's BUTTON_POSITIVE and BUTTON_NEGATIVE); backing out counts as cancel.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class ConfirmDialog extends AlertDialog {
    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context);
        if (!TextUtils.isEmpty(title)) setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (d, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (d, which) -> listener.cancel());
        setOnCancelListener(d -> listener.cancel());
    }
}
