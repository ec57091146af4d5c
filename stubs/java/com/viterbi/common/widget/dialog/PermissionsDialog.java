// Stand-in for the maker's base library (com.viterbi.common.widget.dialog): the first-run agreement
// dialog. Two links open the user agreement and the privacy policy; "agree" (BUTTON_POSITIVE) and
// "disagree" (BUTTON_NEGATIVE) close it and tell the listener. It cannot be backed out of.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends AlertDialog {
    public interface DialogListener {
        void onAgreementClick();

        void onPrivacyClick();

        void onAgree();

        void onDisagree();
    }

    public PermissionsDialog(Context context, DialogListener listener) {
        super(context);
        setTitle("用户协议与隐私政策");
        setCancelable(false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        TextView text = new TextView(context);
        text.setText("欢迎使用！在使用前，请您阅读并同意《用户协议》和《隐私政策》。"
                + "我们只在您使用相应功能时申请所需权限。");
        box.addView(text);
        box.addView(link(context, "《用户协议》", v -> listener.onAgreementClick()));
        box.addView(link(context, "《隐私政策》", v -> listener.onPrivacyClick()));
        setView(box);
        setButton(BUTTON_POSITIVE, "同意", (d, which) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (d, which) -> listener.onDisagree());
    }

    private static TextView link(Context context, String label, android.view.View.OnClickListener click) {
        TextView t = new TextView(context);
        t.setText(label);
        t.setTextColor(Color.rgb(0x1e, 0x6f, 0xd9));
        t.setPadding(0, 12, 0, 12);
        t.setOnClickListener(click);
        return t;
    }
}
