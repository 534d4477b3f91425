/*
 * Wires CloneFragment to its layout. The constructor finds the feed container for flFeed and
 * routes clicks on new_phone and old_phone to the fragment's onClick through debouncing listeners,
 * which drop rapid repeat taps.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jzfd.tpfandj.kbdwry.R;

public class CloneFragment_ViewBinding implements Unbinder {
    @UiThread
    public CloneFragment_ViewBinding(final CloneFragment target, View source) {
        // The description string names the field or method in the error raised when a view with
        // that id is missing from source.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_2_1, "field 'flFeed'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.new_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.old_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // no references are kept
    }
}
