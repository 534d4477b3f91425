/*
 * About screen with a top bar, a version line and four tappable rows that open other screens. The
 * click wiring lives in AboutActivity_ViewBinding, which sends a tap on any of the rows to
 * onClick.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_version)
    TextView version;

    @OnClick
    public void onClick(View view) {
        // how_to_clone opens PrivacyActivity with 0 and contact opens it with 1; text_privacy and
        // tv_icp both open IcpActivity. Any other id does nothing.
        switch (view.getId()) {
            case R.id.how_to_clone: {
                PrivacyActivity.start(this.activity, 0);
                break;
            }
            case R.id.contact:
                PrivacyActivity.start(this.activity, 1);
                break;
            case R.id.text_privacy:
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427357;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        // The left button is given the id left_icon; its listener only finishes the activity.
        topBar.addLeftImageButton(2131492897, R.id.left_icon).setOnClickListener(this::onBackClick);

        version.setText("当前版本： 5.3");
    }

    private void onBackClick(View view) {
        finish();
    }
}
