/*
 * Binds the three views MainActivity marks with @BindView by looking each one up by id in the
 * inflated layout. Every lookup is required, so a missing view or a view of the wrong type throws,
 * with the quoted field name in the message.
 */
package jzfd.tpfandj.kbdwry;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'tabSegment'", QMUITabSegment.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
