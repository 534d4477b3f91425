/*
 * Screen that shows the exchange rate page by placing an ExchangeRateFragment into the shared
 * container layout.
 */
package jzfd.tpfandj.kbdwry.activity;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.base.BaseActivity;
import jzfd.tpfandj.kbdwry.fragment.ExchangeRateFragment;

/**
 * Hosts the exchange rate page.
 */
public class HlActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        // replace leaves this fragment as the only one in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ExchangeRateFragment()).commit();
    }
}
