// Stand-in for the maker's base library (com.viterbi.common.baseUi): the "about" page, showing the app's
// icon, name and version. Built in code, no layout.
package com.viterbi.common.baseUi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        ApplicationInfo info = getApplicationInfo();
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad * 2, pad, pad);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(info.loadIcon(getPackageManager()));
        root.addView(icon);
        TextView name = new TextView(this);
        name.setText(info.loadLabel(getPackageManager()));
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        root.addView(name);
        TextView ver = new TextView(this);
        ver.setText("版本 " + (version == null ? "" : version));
        ver.setGravity(Gravity.CENTER);
        root.addView(ver);
        setContentView(root);
    }
}
