/*
 * Wires AboutActivity's views. It first fills topBar and version. It then gives each of the four
 * rows (contact, how_to_clone, tv_icp, text_privacy) a debouncing listener that passes the tapped
 * view to activity.onClick, where the view's id picks the action. The activity parameter is final
 * because the anonymous listeners capture it. Every lookup is required, so a layout missing any of
 * these ids fails at bind time.
 */
package jzfd.tpfandj.kbdwry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity activity, View source) {
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        activity.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        View viewSub1 = Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks on debounced views until its posted
        // re-enable runs on the main thread, so a rapid double tap opens only one screen.
        viewSub1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View viewSub2 = Utils.findRequiredView(source, R.id.how_to_clone, "method 'onClick'");
        viewSub2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View viewSub3 = Utils.findRequiredView(source, R.id.tv_icp, "method 'onClick'");
        viewSub3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View viewSub4 = Utils.findRequiredView(source, R.id.text_privacy, "method 'onClick'");
        viewSub4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
