/*
 * Feedback screen: the trimmed text goes out through a chooser as a plain-text share intent whose
 * subject is the app name, and the screen closes.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.content.Intent;
import android.widget.EditText;

import app.ads.AdActivity;
import jzfd.tpfandj.kbdwry.R;

/**
 * Feedback: the text typed is handed on to an app that sends it, and the screen closes.
 */
public class FeedbackActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        initTopBar("意见反馈");
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String text = ((EditText) findViewById(R.id.et_feedback)).getText().toString().trim();
            // Blank or whitespace-only input shows a tip and keeps the screen open.
            if (text.isEmpty()) {
                showTip(v, "请输入反馈内容");
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈")
                    .putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, "发送反馈"));
            // Closes without waiting for the chosen app, so this screen never learns whether the
            // feedback was sent.
            finish();
        });
    }
}
