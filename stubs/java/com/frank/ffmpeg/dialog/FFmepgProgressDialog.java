// Stand-in for the ffmpeg command library (com.frank.ffmpeg), which no registry serves: the
// progress dialog shown while a command runs. A spinner with a title and the progress number
// the caller last gave; with setOnClick, a button that hides the dialog and calls the listener.
// The Builder keeps the dialog it created, so setTitle/setProgress also update it afterwards.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {

    final TextView titleView;
    final TextView progressView;
    final TextView button;

    FFmepgProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        root.addView(titleView);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerParams.topMargin = pad / 2;
        root.addView(spinner, spinnerParams);

        progressView = new TextView(context);
        progressView.setTextColor(Color.DKGRAY);
        progressView.setTextSize(14);
        root.addView(progressView);

        button = new TextView(context);
        button.setText("关闭");
        button.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        button.setTextSize(15);
        button.setPadding(pad, pad / 2, pad, 0);
        button.setVisibility(View.GONE);
        root.addView(button);

        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private FFmepgProgressDialog dialog;
        private String title = "";
        private int progress;
        private View.OnClickListener onClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            apply();
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            apply();
            return this;
        }

        public Builder setOnClick(View.OnClickListener onClick) {
            this.onClick = onClick;
            apply();
            return this;
        }

        public FFmepgProgressDialog create() {
            dialog = new FFmepgProgressDialog(context);
            apply();
            return dialog;
        }

        private void apply() {
            if (dialog == null) {
                return;
            }
            dialog.titleView.setText(title);
            dialog.progressView.setText(String.valueOf(progress));
            if (onClick != null) {
                dialog.button.setVisibility(View.VISIBLE);
                dialog.button.setOnClickListener(v -> {
                    dialog.dismiss();
                    onClick.onClick(v);
                });
            } else {
                dialog.button.setVisibility(View.GONE);
            }
        }
    }
}
