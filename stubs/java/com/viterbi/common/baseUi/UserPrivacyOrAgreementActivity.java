// Stand-in for the maker's base library (com.viterbi.common.baseUi): shows the user agreement or the
// privacy policy, as the "type" extra (a ContentType name) says, filled with the company and app names it
// is given; the privacy page also shows the "app_privacy" address. Built in code, no layout.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum ContentType {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = extra("replayCompanyName");
        String app = extra("replayAppName");
        StringBuilder text = new StringBuilder();
        if (ContentType.privacy.name().equals(getIntent().getStringExtra("type"))) {
            setTitle("隐私政策");
            text.append("《").append(app).append("》隐私政策\n\n")
                    .append(company).append("（以下简称“我们”）重视您的个人信息保护。")
                    .append("本政策说明“").append(app).append("”如何收集、使用、存储您的信息：")
                    .append("应用仅在您使用相应功能时申请存储、相机、麦克风等权限，")
                    .append("您创作的视频与音频只保存在您的设备上。");
            String url = extra("app_privacy");
            if (!url.isEmpty()) text.append("\n\n完整政策：").append(url);
        } else {
            setTitle("用户协议");
            text.append("《").append(app).append("》用户协议\n\n")
                    .append("本协议是您与").append(company).append("之间就使用“").append(app)
                    .append("”所订立的协议。请您在使用前仔细阅读；您点击同意或开始使用，即表示您已接受本协议。");
        }
        TextView body = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        body.setText(text);
        Linkify.addLinks(body, Linkify.WEB_URLS);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(body);
        setContentView(scroll);
    }

    private String extra(String name) {
        String v = getIntent().getStringExtra(name);
        return v == null ? "" : v;
    }
}
