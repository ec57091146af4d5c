// Stand-in for the maker's base library (com.viterbi.common.baseUi): the feedback page; what is sent is appended, with its time, to feedback.txt in the app's files.
package com.viterbi.common.baseUi;

import android.os.Bundle;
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(6);
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "feedback.txt"), true)) {
                out.write((System.currentTimeMillis() + "\t" + text.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }
}
