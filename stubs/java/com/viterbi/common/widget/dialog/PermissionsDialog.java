// Stand-in for the maker's base library (com.viterbi.common.widget.dialog): the first-run agreement dialog; two links open the agreement and privacy pages, "agree" (BUTTON_POSITIVE) and "disagree" (BUTTON_NEGATIVE) close it and tell the listener. It cannot be backed out of.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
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
        setMessage("欢迎使用！在使用前，请您阅读并同意《用户协议》和《隐私政策》。我们只在您使用相应功能时申请所需权限。");
        LinearLayout links = new LinearLayout(context);
        TextView agreement = new TextView(context), privacy = new TextView(context);
        agreement.setText("《用户协议》");
        privacy.setText("《隐私政策》");
        agreement.setPadding(48, 24, 24, 24);
        agreement.setOnClickListener(v -> listener.onAgreementClick());
        privacy.setOnClickListener(v -> listener.onPrivacyClick());
        links.addView(agreement);
        links.addView(privacy);
        setView(links);
        setButton(BUTTON_POSITIVE, "同意", (d, w) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (d, w) -> listener.onDisagree());
    }
}
