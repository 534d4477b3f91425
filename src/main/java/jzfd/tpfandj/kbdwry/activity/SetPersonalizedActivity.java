/*
 * Mirrors AdSdkHelper's personalised-ads flag in a switch and writes every toggle straight back,
 * with no confirm or save step.
 */
package jzfd.tpfandj.kbdwry.activity;

import androidx.appcompat.widget.SwitchCompat;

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
        initTopBar("个性化推荐");
        SwitchCompat personalized = findViewById(R.id.sw_personalized);
        // Setting the checked state before attaching the listener keeps the initial value from
        // being written back.
        personalized.setChecked(AdSdkHelper.isPersonalAdsEnabled());
        personalized.setOnCheckedChangeListener((button, checked) -> AdSdkHelper.setPersonalAdsEnabled(checked));
    }
}
