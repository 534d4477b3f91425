/*
 * Lets the user pick one of two phone roles, shows an interstitial ad after the pick, and opens
 * the matching screen in startSelectedActivity, an override of the base fragment's hook. The pick
 * is kept in selectedMode. The shared transfer state in MediaTaskStore decides whether a screen
 * opens or a busy message is shown.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import jzfd.tpfandj.kbdwry.R;
import jzfd.tpfandj.kbdwry.activity.NewActivity;
import jzfd.tpfandj.kbdwry.activity.OldActivity;
import jzfd.tpfandj.kbdwry.activity.TransmissionActivity;
import app.ads.AdFragment;
import app.util.MediaTaskStore;

public class CloneFragment extends AdFragment {
    /**
     * Stays -1 until a button is pressed; it becomes 1 after new_phone and 2 after old_phone.
     */
    private int selectedMode = -1;

    @BindView(R.id.fl_2_1)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clone;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
    }

    @OnClick({R.id.new_phone, R.id.old_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.old_phone:
                selectedMode = 2;
                break;
            case R.id.new_phone:
                selectedMode = 1;
                break;
        }
        showInterstitialAd();
    }

    @Override
    protected void startSelectedActivity() {
        if (selectedMode == -1) {
            return;
        }
        Intent intent;
        switch (selectedMode) {
            case 1:
                // A send counts as running only when both send lists are non-empty; in that case
                // the new-phone role is refused.
                if (!MediaTaskStore.sendItems.isEmpty() && !MediaTaskStore.sendTargets.isEmpty()) {
                    Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(activity, NewActivity.class);
                break;
            case 2:
                if (!MediaTaskStore.sendItems.isEmpty() && !MediaTaskStore.sendTargets.isEmpty()) {
                    // During a running send, the old-phone role opens the transmission screen
                    // instead of starting over.
                    intent = new Intent(activity, TransmissionActivity.class);
                } else if (MediaTaskStore.receiveState == 1) {
                    Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent = new Intent(activity, OldActivity.class);
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
