/*
 * Connects a Tab3Fragment to its inflated layout. It stores the required FrameLayout in flFeed and
 * sends clicks on two required views to the fragment's onClick. A missing view makes Utils throw
 * with the quoted field or method name.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Tab3Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Fragment_ViewBinding(final Tab3Fragment tab3Fragment, View view) {
        tab3Fragment.flFeed = Utils.findRequiredViewAsType(view, 2131231015, "field 'flFeed'", FrameLayout.class);
        View target = Utils.findRequiredView(view, 2131231309, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onClick once. Both views share onClick, which gets the tapped
        // view to tell them apart.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                tab3Fragment.onClick(clicked);
            }
        });
        View target2 = Utils.findRequiredView(view, 2131231310, "method 'onClick'");
        target2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                tab3Fragment.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
