// Stand-in for the maker's base library (com.viterbi.common.baseUi): the user agreement or privacy policy (the "type" extra, a ContentType name) for the company and app names given; the privacy page adds the "app_privacy" address.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum ContentType { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = getIntent().getStringExtra("replayCompanyName"), app = "《" + getIntent().getStringExtra("replayAppName") + "》";
        String url = getIntent().getStringExtra("app_privacy");
        TextView body = new TextView(this);
        body.setPadding(48, 48, 48, 48);
        body.setText(ContentType.privacy.name().equals(getIntent().getStringExtra("type"))
                ? app + "隐私政策\n\n" + company + "重视您的个人信息保护。应用仅在您使用相应功能时申请存储、相机、麦克风等权限，您创作的视频与音频只保存在您的设备上。" + (url == null || url.isEmpty() ? "" : "\n\n完整政策：" + url)
                : app + "用户协议\n\n本协议是您与" + company + "之间就使用" + app + "所订立的协议。您点击同意或开始使用，即表示您已接受本协议。");
        Linkify.addLinks(body, Linkify.WEB_URLS);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(body);
        setContentView(scroll);
    }
}
