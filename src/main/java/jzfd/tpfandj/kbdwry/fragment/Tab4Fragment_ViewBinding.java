/*
 * Fills eleven view fields of a Tab4Fragment from its inflated layout. These are the show label,
 * the monthly cost and earn labels, the money and book lists, the drawer with its banner and book
 * container, the top bar and the two add buttons. Each field is looked up by id and cast to its
 * declared type. This binding attaches no click listeners and only assigns fields.
 */
package jzfd.tpfandj.kbdwry.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab4Fragment_ViewBinding(Tab4Fragment tab4Fragment, View view) {
        // Every lookup is required. If no view has the id, or the view is of another type, Utils
        // throws an IllegalStateException naming the field. So the layout and these field types
        // must be changed together.
        tab4Fragment.showBtn = Utils.findRequiredViewAsType(view, 2131231429, "field 'showBtn'", TextView.class);
        tab4Fragment.monthlyCost = Utils.findRequiredViewAsType(view, 2131231223, "field 'monthlyCost'", TextView.class);
        tab4Fragment.monthlyEarn = Utils.findRequiredViewAsType(view, 2131231225, "field 'monthlyEarn'", TextView.class);
        tab4Fragment.moneyItemRecyclerView = Utils.findRequiredViewAsType(view, 2131231078, "field 'moneyItemRecyclerView'", RecyclerView.class);
        tab4Fragment.drawerLayout = Utils.findRequiredViewAsType(view, 2131230948, "field 'drawerLayout'", DrawerLayout.class);
        tab4Fragment.bookLinearLayout = Utils.findRequiredViewAsType(view, 2131231119, "field 'bookLinearLayout'", LinearLayout.class);
        tab4Fragment.bookItemRecyclerView = Utils.findRequiredViewAsType(view, 2131230829, "field 'bookItemRecyclerView'", RecyclerView.class);
        tab4Fragment.drawerBanner = Utils.findRequiredViewAsType(view, 2131230947, "field 'drawerBanner'", ImageView.class);
        tab4Fragment.topbar = Utils.findRequiredViewAsType(view, 2131231521, "field 'topbar'", QMUITopBarLayout.class);
        tab4Fragment.addBtn = Utils.findRequiredViewAsType(view, 2131230797, "field 'addBtn'", CircleButton.class);
        tab4Fragment.addBookButton = Utils.findRequiredViewAsType(view, 2131230796, "field 'addBookButton'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
