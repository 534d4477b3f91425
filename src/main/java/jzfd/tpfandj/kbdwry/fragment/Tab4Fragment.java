package jzfd.tpfandj.kbdwry.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.tpfandj.kbdwry.base.BaseFragment;

public class Tab4Fragment extends BaseFragment {
    TextView showBtn;
    TextView monthlyCost;
    TextView monthlyEarn;
    RecyclerView MoneyItemRecyclerView;
    DrawerLayout drawerLayout;
    LinearLayout bookLinearLayout;
    RecyclerView bookItemRecyclerView;
    ImageView drawerBanner;
    QMUITopBarLayout topbar;
    CircleButton addBtn;
    ImageButton addBookButton;

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
