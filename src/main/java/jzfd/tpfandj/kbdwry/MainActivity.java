package jzfd.tpfandj.kbdwry;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.AdActivity;
import app.ads.AdHelper;
import app.ads.AppIdProvider;
import jzfd.tpfandj.kbdwry.base.BaseFragment;
import jzfd.tpfandj.kbdwry.fragment.CloneFragment;
import jzfd.tpfandj.kbdwry.fragment.SetFragment;
import jzfd.tpfandj.kbdwry.fragment.Tab3Fragment;
import jzfd.tpfandj.kbdwry.fragment.UnitFrament;

public class MainActivity extends AdActivity {
    @BindView
    QMUIViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;
    @BindView
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return 2131427371;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(2130772037, 2130772039);
        // The four tabs from initTabs and the four fragments from initFragments line up by index;
        // add or reorder both together.
        initTabs();
        initFragments();
        initBanner();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Insertion order is page order: UnitFrament is page 0, SetFragment page 3.
        fragments.add(new UnitFrament());
        fragments.add(new Tab3Fragment());
        fragments.add(new CloneFragment());
        fragments.add(new SetFragment());
        // The adapter keeps this same list rather than a copy, so later changes to it change the
        // pages.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the tab segment.
        viewPager.setSwipeable(false);

        tabSegment.M(viewPager, false);
    }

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
            // The same fragment instance is returned on every call; positions outside 0 to size-1
            // throw IndexOutOfBoundsException.
            return fragments.get(position);
        }
    }

    private void initTabs() {
        // One builder is reused for all four tabs, so every per-tab setter is called again before
        // each builder.a(this) instead of relying on values left from the previous tab.
        c builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1f);
        builder.i(e_2.k(this, 10), e_2.k(this, 10));
        builder.b(false);

        builder.e(ContextCompat.getDrawable(this, 2131493000));
        builder.f(ContextCompat.getDrawable(this, 2131493002));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, 2131493011));
        builder.f(ContextCompat.getDrawable(this, 2131493012));
        builder.h("计算");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, 2131493014));
        builder.f(ContextCompat.getDrawable(this, 2131493015));
        builder.h("互传");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, 2131493038));
        builder.f(ContextCompat.getDrawable(this, 2131493039));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4_s = builder.a(this);
        // Tabs are added in the same order as the fragments in initFragments.
        tabSegment.p(tab);
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab4_s);
        tabSegment.A();
    }

    private void initBanner() {
        // With ads disabled nothing banner-related runs, showBanner included.
        if(AppIdProvider.adsDisabled) return;
        // Only ad mode 2 attaches the shared AdHelper with auto-show off; other modes go straight
        // to showBanner.
        if (AppIdProvider.adMode == 2) {
            AdHelper bannerAd = AdHelper.getInstance();
            bannerAd.attach(this);
            bannerAd.setAutoShow(false);
        }
        showBanner(bannerView);
    }
}
