/*
 * Serves a fixed list of fragments to a pager, one page per entry, by position; the list is held
 * by reference, so changes the caller makes to it show up in getCount and getItem.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
    }

}
