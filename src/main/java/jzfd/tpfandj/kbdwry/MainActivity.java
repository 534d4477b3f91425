/*
 * Home screen that hosts four fragment pages in a pager the user cannot swipe, with a bottom tab
 * segment and an optional banner ad. initViews calls initTabs, then initFragments, then
 * initBanner, and that order matters because the pager is linked to tabs that must already exist.
 * Tab i selects page i, so the tabs added in initTabs and the fragments added in initFragments
 * must stay in the same order.
 */
package jzfd.tpfandj.kbdwry;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdActivity;
import app.ads.AdHelper;
import app.ads.AppIdProvider;
import jzfd.tpfandj.kbdwry.base.BaseFragment;
import jzfd.tpfandj.kbdwry.fragment.CloneFragment;
import jzfd.tpfandj.kbdwry.fragment.SetFragment;
import jzfd.tpfandj.kbdwry.fragment.Tab3Fragment;
import jzfd.tpfandj.kbdwry.fragment.UnitFragment;

public class MainActivity extends AdActivity {
    @BindView(R.id.view_pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tab_segment)
    QMUITabSegment tabSegment;
    @BindView(R.id.banner_ad)
    FrameLayout bannerView;

    /**
     * Page list owned by this activity and handed by reference to the adapter; its index matches
     * the tab index.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return 2131427371;
    }

    @Override
    protected void initViews() {
        // Replaces the default transition with the given animation resources for this activity's
        // entrance.
        overridePendingTransition(2130772037, 2130772039);
        initTabs();
        initFragments();
        initBanner();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Insertion order is page order: UnitFragment is page 0, SetFragment page 3.
        fragments.add(new UnitFragment());
        fragments.add(new Tab3Fragment());
        fragments.add(new CloneFragment());
        fragments.add(new SetFragment());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only when a tab in the segment is selected.
        viewPager.setSwipeable(false);

        // Passing false keeps the four tabs built in initTabs rather than taking titles from the
        // adapter, which defines no page titles; this is why initTabs must run first.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves the prebuilt fragment instances by position; getCount is the list size, so any
     * fragment added to the list needs a matching tab.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instance on every call; FragmentPagerAdapter calls this only when
            // no fragment is already attached for that position.
            return fragments.get(position);
        }
    }

    private void initTabs() {
        // One builder is reused for all four tabs, so every per-tab setter is called again before
        // each builder.build(this) instead of relying on values left from the previous tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // These settings are shared by all tabs: bold text, no icon scaling when selected, and
        // 10sp text in both normal and selected states.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setDynamicChangeIconColor(false);

        // Each tab gets separate normal and selected drawables, with dynamic icon color and
        // tint-based skinning off, so the drawables show as drawn.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, 2131493000));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, 2131493002));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, 2131493011));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, 2131493012));
        builder.setText("计算");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, 2131493014));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, 2131493015));
        builder.setText("互传");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, 2131493038));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, 2131493039));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        // Tabs are added only after all four are built, in page order, and notifyDataChanged makes
        // the segment display them.
        tabSegment.addTab(tab);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // With ads disabled, nothing is attached and the banner container is left untouched.
        if(AppIdProvider.adsDisabled) return;
        // Only in mode 2 is the AdHelper singleton attached to this activity with auto-show off
        // before showBanner; other modes go straight to showBanner.
        if (AppIdProvider.adMode == 2) {
            AdHelper bannerAd = AdHelper.getInstance();
            bannerAd.attach(this);
            bannerAd.setAutoShow(false);
        }
        showBanner(bannerView);
    }
}
