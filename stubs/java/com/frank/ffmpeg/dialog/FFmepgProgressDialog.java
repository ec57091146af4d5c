// Stand-in for the ffmpeg command library (com.frank.ffmpeg): the progress dialog (title, spinner, the last progress number, with setOnClick a button that closes it). The Builder keeps updating the dialog it created.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {
    final TextView title, progress;
    final Button button;

    FFmepgProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        root.addView(title = new TextView(context));
        root.addView(new ProgressBar(context));
        root.addView(progress = new TextView(context));
        root.addView(button = new Button(context));
        button.setText("关闭");
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private FFmepgProgressDialog dialog;
        private String title = "";
        private int progress;
        private View.OnClickListener onClick;

        public Builder(Context context) { this.context = context; }

        public Builder setTitle(String title) { this.title = title; return apply(); }

        public Builder setProgress(int progress) { this.progress = progress; return apply(); }

        public Builder setOnClick(View.OnClickListener onClick) { this.onClick = onClick; return apply(); }

        public FFmepgProgressDialog create() {
            dialog = new FFmepgProgressDialog(context);
            apply();
            return dialog;
        }

        private Builder apply() {
            if (dialog == null) return this;
            dialog.title.setText(title);
            dialog.progress.setText(String.valueOf(progress));
            dialog.button.setVisibility(onClick == null ? View.GONE : View.VISIBLE);
            dialog.button.setOnClickListener(v -> {
                dialog.dismiss();
                onClick.onClick(v);
            });
            return this;
        }
    }
}
