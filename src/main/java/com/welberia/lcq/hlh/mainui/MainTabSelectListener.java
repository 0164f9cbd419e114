/*
 * Keeps the main tab bar and the view pager in step. When a tab is chosen, every tab is reset to
 * grey text and its normal icon. The chosen tab is then recoloured red with its selected icon, the
 * static pendingTabIndex is set to its position, and the pager moves to that page. Unselect and
 * reselect events do nothing.
 */
package com.welberia.lcq.hlh.mainui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

final class MainTabSelectListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // reset every tab to its normal look, then highlight the selected one
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            // Both icon arrays must hold at least adapter.getCount() entries, since the tab
            // position indexes them directly.
            TabLayout.Tab tabItem = this.activity.tabLayout.getTabAt(i);
            if (tabItem != null) {
                View tabView = tabItem.getCustomView();
                ((TextView) tabView.findViewById(R.id.tab_tv_name)).setTextColor(this.activity.getResources().getColor(R.color.gray_text));
                ((ImageView) tabView.findViewById(R.id.tab_iv_image)).setImageResource(MainActivity.tabIcons[i]);
            }
        }
        // pendingTabIndex is static on MainActivity, so it stays readable after this listener
        // returns.
        MainActivity.pendingTabIndex = tab.getPosition();
        View tabView = tab.getCustomView();
        ((TextView) tabView.findViewById(R.id.tab_tv_name)).setTextColor(this.activity.getResources().getColor(R.color.primary_red));
        ((ImageView) tabView.findViewById(R.id.tab_iv_image)).setImageResource(MainActivity.tabIconsSelected[MainActivity.pendingTabIndex]);
        activity.mainViewPager.setCurrentItem(MainActivity.pendingTabIndex);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
