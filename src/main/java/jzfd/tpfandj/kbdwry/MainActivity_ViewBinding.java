package jzfd.tpfandj.kbdwry;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // Each view is looked up in source by id and typed to its field's class; the quoted text
        // names the field being bound.
        target.viewPager = c.c(source, R.id.view_pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = c.c(source, R.id.tab_segment, "field 'tabSegment'", QMUITabSegment.class);
        target.bannerView = c.c(source, R.id.banner_ad, "field 'bannerView'", FrameLayout.class);
    }
}
