/*
 * Pager adapter serving a fixed list of BaseFragment pages in list order, with the page count
 * equal to the list size and hard-coded tab titles.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welberia.lcq.hlh.base.BaseFragment;

import java.util.ArrayList;

/**
 * 导航栏的Fragment分页适配器
 */
public final class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private ArrayList<BaseFragment> fragments;

    /**
     * The list is kept by reference, so its order and size decide which fragment each pager
     * position gets.
     */
    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Only positions 0 to 2 have titles; any other position, such as a fourth page, gets the
        // empty string.
        String title = "";
        switch (position) {
            case 0:
                title = "预约看店";
                break;
            case 1:
                title = "档期查询";
                break;
            case 2:
                title = "作品询价";
                break;
        }
        return title;
    }
}
