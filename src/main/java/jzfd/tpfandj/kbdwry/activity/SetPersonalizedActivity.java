package jzfd.tpfandj.kbdwry.activity;

import androidx.appcompat.widget.SwitchCompat;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.ads.AdSdkHelper;
import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.base.BaseActivity;

/**
 * The personalised-ads setting.
 */
public class SetPersonalizedActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("个性化推荐");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        SwitchCompat personalized = findViewById(R.id.sw_personalized);
        personalized.setChecked(AdSdkHelper.isPersonalAdsEnabled());
        personalized.setOnCheckedChangeListener((button, checked) -> AdSdkHelper.setPersonalAdsEnabled(checked));
    }
}
