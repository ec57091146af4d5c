// Stand-in for the maker's base library (com.viterbi.common.baseUi): the feedback page. What is sent is
// appended, with its time, to feedback.txt in the app's files directory. Built in code, no layout.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FeedbackActivity extends AppCompatActivity {
    public static final String FILE_NAME = "feedback.txt";
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setMinLines(6);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> send());
        root.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String line = System.currentTimeMillis() + "\t" + text.replace('\n', ' ') + "\n";
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), FILE_NAME), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
