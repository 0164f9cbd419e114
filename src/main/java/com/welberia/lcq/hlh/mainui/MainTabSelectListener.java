package com.welberia.lcq.hlh.mainui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

final class MainTabSelectListener implements TabLayout.a_2 {
    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(TabLayout.c_2 tab) {
        // reset every tab to its normal look, then highlight the selected one
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            TabLayout.c_2 tabItem = this.activity.tabLayout.a(i);
            if (tabItem != null) {
                View tabView = tabItem.e;
                ((TextView) tabView.findViewById(R.id.tab_tv_name)).setTextColor(this.activity.getResources().getColor(R.color.gray_text));
                ((ImageView) tabView.findViewById(R.id.tab_iv_image)).setImageResource(MainActivity.tabIcons[i]);
            }
        }
        MainActivity.pendingTabIndex = tab.d;
        View tabView = tab.e;
        ((TextView) tabView.findViewById(R.id.tab_tv_name)).setTextColor(this.activity.getResources().getColor(R.color.primary_red));
        ((ImageView) tabView.findViewById(R.id.tab_iv_image)).setImageResource(MainActivity.tabIconsSelected[MainActivity.pendingTabIndex]);
        activity.mainViewPager.setCurrentItem(MainActivity.pendingTabIndex);
    }
}
