/*
 * Assigns UnitFragment's two annotated views, the feed FrameLayout and the function RecyclerView,
 * by the same ids as their annotations. A missing or wrongly typed view makes Utils throw.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnitFragment_ViewBinding implements Unbinder {
    @UiThread
    public UnitFragment_ViewBinding(UnitFragment unitFragment, View view) {
        unitFragment.flFeed = Utils.findRequiredViewAsType(view, 2131231015, "field 'flFeed'", FrameLayout.class);
        unitFragment.rvFun = Utils.findRequiredViewAsType(view, 2131231394, "field 'rvFun'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
