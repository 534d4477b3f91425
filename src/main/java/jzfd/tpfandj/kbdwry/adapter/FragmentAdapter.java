/*
 * Gives a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter, with each
 * position mapping directly to a list index.
 */
package jzfd.tpfandj.kbdwry.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import jzfd.tpfandj.kbdwry.base.BaseFragment;

public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when their count matches the number of pages; otherwise the base
        // class's default title is returned.
        if (titles == null || titles.size() != fragments.size()) {
            return super.getPageTitle(position);
        } else {
            return titles.get(position);
        }
    }
}
