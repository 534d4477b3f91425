/*
 * Screen that shows the calculator by placing a CalculatorFragment into the shared container
 * layout.
 */
package jzfd.tpfandj.kbdwry.activity;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.base.BaseActivity;
import jzfd.tpfandj.kbdwry.fragment.CalculatorFragment;

/**
 * Hosts the calculator.
 */
public class CalculatorActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        // replace leaves this fragment as the only one in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new CalculatorFragment()).commit();
    }
}
