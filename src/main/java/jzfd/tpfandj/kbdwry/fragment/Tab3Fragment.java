/*
 * Tab with two buttons that open the house loan and calculator pages. A click stores the view id
 * in pendingViewId and calls refreshResult. The navigation itself happens in dispatchPendingClick,
 * which loadData posts to flFeed.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.activity.CalculatorActivity;
import jzfd.tpfandj.kbdwry.activity.HouseLoan2Activity;
import app.ads.AdFragment;

public class Tab3Fragment extends AdFragment {

    @BindView(2131231015)
    FrameLayout flFeed;
    /**
     * -1 means no pending click; dispatchPendingClick resets it after acting.
     */
    private int pendingViewId = -1;
    @Override
    protected int getLayoutId() {
        return 2131427432;
    }

    @Override
    protected void initData() {

    }

    @OnClick(
            {   R.id.btn_houseLoan,
                R.id.btn_Calculator,

            }
    )
    public    void  onClick( View view) {
        pendingViewId = view.getId();
        refreshResult();
    }

    private void dispatchPendingClick() {
        // Any id other than the two buttons, including -1, starts nothing.
        switch (pendingViewId) {
            case    R.id.btn_houseLoan:  //房贷
                Intent intent = new Intent(context, HouseLoan2Activity.class);

                startActivity(intent);
                break;
            case R.id.btn_Calculator: //计算器
                 intent = new Intent(context, CalculatorActivity.class);
                startActivity(intent);
                break;
        }

        pendingViewId = -1;
    }
    @Override
    protected void loadData() {
        // Posting moves the navigation to a later pass of the UI thread's message queue rather
        // than running it inside loadData.
        flFeed.post(this::dispatchPendingClick);
    }
}
