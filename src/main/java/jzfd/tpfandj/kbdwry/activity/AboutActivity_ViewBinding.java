package jzfd.tpfandj.kbdwry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity activity, View source) {
        // Fields are found by view id and typed to each field's declared class.
        activity.topBar = c.c(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        activity.version = c.c(source, R.id.tv_version, "field 'version'", TextView.class);
        // All four clickable views route to the single onClick, which chooses the action by view
        // id; an id bound here needs a matching case there, otherwise the click does nothing.
        View viewSub1 = c.b(source, R.id.contact, "method 'onClick'");
        viewSub1.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                activity.onClick(p0);
            }
        });
        View viewSub2 = c.b(source, R.id.how_to_clone, "method 'onClick'");
        viewSub2.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                activity.onClick(p0);
            }
        });
        View viewSub3 = c.b(source, R.id.tv_icp, "method 'onClick'");
        viewSub3.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                activity.onClick(p0);
            }
        });
        View viewSub4 = c.b(source, R.id.text_privacy, "method 'onClick'");
        viewSub4.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                activity.onClick(p0);
            }
        });
    }
}
