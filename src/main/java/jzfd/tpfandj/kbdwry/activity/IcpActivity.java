package jzfd.tpfandj.kbdwry.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.base.BaseActivity;

/**
 * The app's ICP filing.
 */
public class IcpActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("备案信息");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
