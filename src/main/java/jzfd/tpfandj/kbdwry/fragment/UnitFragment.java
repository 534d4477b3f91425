/*
 * Shows a three-column grid of ten function buttons under a feed ad, and opens the matching
 * converter or calculator screen only after an ad. A tap stores the adapter position in
 * selectedIndex and calls showAd. When onPostShow runs, the launch is posted to the feed
 * container, and launchSelectedActivity resets the index to -1. A later onPostShow with no new tap
 * therefore opens nothing.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import jzfd.tpfandj.kbdwry.activity.HlActivity;
import jzfd.tpfandj.kbdwry.activity.IncomeTaxCalculatorActivity;
import jzfd.tpfandj.kbdwry.activity.JldwhsActivity;
import jzfd.tpfandj.kbdwry.activity.LghsActivity;
import jzfd.tpfandj.kbdwry.activity.MjdwhsActivity;
import jzfd.tpfandj.kbdwry.activity.SpeedActivity;
import jzfd.tpfandj.kbdwry.activity.TempActivity;
import jzfd.tpfandj.kbdwry.activity.TimeActivity;
import jzfd.tpfandj.kbdwry.activity.VolumeActivity;
import jzfd.tpfandj.kbdwry.activity.WeightActivity;
import app.ads.AdFragment;
import jzfd.tpfandj.kbdwry.adapter.BtnAdapter;

public class UnitFragment extends AdFragment {
    @BindView(2131231015)
    FrameLayout flFeed;
    @BindView(2131231394)
    RecyclerView rvFun;
    private BtnAdapter adapter;
    /**
     * BtnAdapter gets these ten ids in this order. launchSelectedActivity maps positions 0 to 9 to
     * screens in the same order, so reordering the array changes which screen each button opens.
     */
    private Integer[] itemIds = {2131492910, 2131492911, 2131492912, 2131492913, 2131492914, 2131492915, 2131492916, 2131492917, 2131492918, 2131492919};
    /**
     * -1 means no launch is pending.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return 2131427435;
    }

    private void launchSelectedActivity() {
        int i = this.selectedIndex;
        // With no pending selection nothing opens. A position outside 0 to 9 matches no case and
        // also opens nothing.
        if (i != -1) {
            switch (i) {
                case 0:
                    startActivity(new Intent(getContext(), HlActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getContext(), TimeActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getContext(), VolumeActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getContext(), MjdwhsActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getContext(), TempActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getContext(), JldwhsActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getContext(), SpeedActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(getContext(), LghsActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(getContext(), IncomeTaxCalculatorActivity.class));
                    break;
                case 9:
                    startActivity(new Intent(this.context, WeightActivity.class));
                    break;
            }
        }
        // The reset runs on every path, so one tap starts at most one screen. For example, a tap
        // on position 4 shows the ad, TempActivity opens, and selectedIndex returns to -1.
        this.selectedIndex = -1;
    }

    // Remembers the chosen item and shows an ad; the activity is opened in onPostShow.
    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        this.selectedIndex = i;
        showAd();
    }

    @Override
    protected void initViews() {
        showFeedAd(this.flFeed);
        // With three columns, the ten buttons fill rows of 3, 3, 3 and 1.
        this.rvFun.setLayoutManager(new GridLayoutManager(this.context, 3));
        this.adapter = new BtnAdapter(Arrays.asList(this.itemIds));
        this.rvFun.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onPostShow() {
        // Posting to flFeed's queue runs the launch after onPostShow has returned, not inside it.
        this.flFeed.post(this::launchSelectedActivity);
    }
}
