/*
 * Builds a two-tab income-tax screen: initViews chooses two title texts and two calculator pages
 * by tabMode, makes each title switch the pager to its page, and restyles the titles and their
 * indicator views whenever the page changes. Every view lookup goes through findViewCached, which
 * remembers findViewById results per id in viewCache. onDestroyView empties that map so a
 * recreated view hierarchy is looked up fresh.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import jzfd.tpfandj.kbdwry.R;
import app.ads.AdFragment;
import jzfd.tpfandj.kbdwry.adapter.FragmentAdapter;
import jzfd.tpfandj.kbdwry.base.BaseFragment;

public final class IncomeTaxCalculatorFragment extends AdFragment {

    /**
     * Selects the page set: 0 gives the WageDetailsFragment pair, 1 the AnnualBonusFragment pair
     * and 2 the LaborRemunerationFragment pair. Any other value leaves fmList empty and the titles
     * untouched.
     */
    private int tabMode = 0;

    @Override
    protected int getLayoutId() {
        return 2131427427;
    }

    @Override
    protected void initViews() {
        // List order defines pager positions: index 0 belongs to tv_title_1 and index 1 to
        // tv_title_2, which the click handlers and onPageSelected below rely on.
        ArrayList<BaseFragment> fmList = new ArrayList<>();
        if (tabMode == 0) {
            TextView tv_title_1 = (TextView) findViewCached(R.id.tv_title_1);
            tv_title_1.setText("个税月度计算");
            TextView tv_title_2 = (TextView) findViewCached(R.id.tv_title_2);
            tv_title_2.setText("个税年度计算");

            // Each fragment class is built with 0 for the first page and 1 for the second.
            fmList.add(new WageDetailsFragment(0));
            fmList.add(new WageDetailsFragment(1));
        } else if (tabMode == 1) {
            TextView tv_title_1 = (TextView) findViewCached(R.id.tv_title_1);
            tv_title_1.setText("正算税后");
            TextView tv_title_2 = (TextView) findViewCached(R.id.tv_title_2);
            tv_title_2.setText("反推税前");

            fmList.add(new AnnualBonusFragment(0));
            fmList.add(new AnnualBonusFragment(1));
        } else if (tabMode == 2) {
            TextView tv_title_1 = (TextView) findViewCached(R.id.tv_title_1);
            tv_title_1.setText("正算税后");
            TextView tv_title_2 = (TextView) findViewCached(R.id.tv_title_2);
            tv_title_2.setText("反推税前");

            fmList.add(new LaborRemunerationFragment(0));
            fmList.add(new LaborRemunerationFragment(1));
        }

        // tv_title_1
        ((TextView) findViewCached(R.id.tv_title_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIViewPager pager = (QMUIViewPager) findViewCached(R.id.pager);
                // Only moves the pager; the title colours and indicators change in onPageSelected,
                // which the pager fires when the item actually changes.
                pager.setCurrentItem(0);
            }
        });
        // tv_title_2
        ((TextView) findViewCached(R.id.tv_title_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIViewPager pager = (QMUIViewPager) findViewCached(R.id.pager);
                pager.setCurrentItem(1);
            }
        });

        QMUIViewPager pager = (QMUIViewPager) findViewCached(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fmList));
        // A limit equal to the page count (2 here) keeps both calculator pages alive, so switching
        // tabs does not destroy and rebuild the other page.
        pager.setOffscreenPageLimit(fmList.size());

        pager.addOnPageChangeListener(new QMUIViewPager.OnPageChangeListener() {
                                           @Override
                                           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                           }

                                           @Override
                                           public void onPageSelected(int position) {
                                               // The selected title gets one colour and the other
                                               // title the second colour, and the matching
                                               // indicator is shown. The indicators use INVISIBLE
                                               // rather than GONE, so each keeps its layout space.
                                               // Positions other than 0 and 1 change nothing.
                                               switch (position) {
                                                   case 0: {
                                                       TextView tv_title_1 = (TextView) findViewCached(R.id.tv_title_1);
                                                       tv_title_1.setTextColor(ColorUtils.getColor(2131034201));
                                                       TextView tv_title_2 = (TextView) findViewCached(R.id.tv_title_2);
                                                       tv_title_2.setTextColor(ColorUtils.getColor(2131034191));

                                                       View view_1 = findViewCached(R.id.view_1);
                                                       view_1.setVisibility(View.VISIBLE);
                                                       View view_2 = findViewCached(R.id.view_2);
                                                       view_2.setVisibility(View.INVISIBLE);
                                                       break;
                                                   }
                                                   case 1: {
                                                       TextView tv_title_1 = (TextView) findViewCached(R.id.tv_title_1);
                                                       tv_title_1.setTextColor(ColorUtils.getColor(2131034191));
                                                       TextView tv_title_2 = (TextView) findViewCached(R.id.tv_title_2);
                                                       tv_title_2.setTextColor(ColorUtils.getColor(2131034201));

                                                       View view_1 = findViewCached(R.id.view_1);
                                                       view_1.setVisibility(View.INVISIBLE);
                                                       View view_2 = findViewCached(R.id.view_2);
                                                       view_2.setVisibility(View.VISIBLE);
                                                       break;
                                                   }
                                               }
                                           }

                                           @Override
                                           public void onPageScrollStateChanged(int state) {

                                           }
                                       }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached Views belong to the hierarchy just destroyed. The fragment object can outlive
        // its view, so without clearing, the next initViews would receive stale views.
        clearViewCache();
    }

    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    private HashMap<Integer, View> viewCache = null;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null looks the same as a missing entry, so an id absent from the layout is
        // searched again on every call.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists or after it is gone, this returns null and caches
                // nothing. initViews casts and dereferences results directly, so it must run only
                // while the view exists.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
