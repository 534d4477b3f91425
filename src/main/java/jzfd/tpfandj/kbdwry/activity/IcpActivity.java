/*
 * Shows the activity_icp layout under a top bar titled 备案信息, whose back button closes the screen.
 */
package jzfd.tpfandj.kbdwry.activity;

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
        initTopBar("备案信息");
    }
}
