/*
 * Shows the unread markers on every message, whatever its code: the flag icon in tab 3's custom
 * view, the home header's right-image flag and the user fragment's badge. It then notifies the
 * main pager adapter.
 */
package com.welberia.lcq.hlh.mainui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welberia.lcq.hlh.R;

final class MainTabFlagHandler extends Handler {
    final MainActivity activity;

    MainTabFlagHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The fragments are cast by position, so index 0 must hold a HomeFragment and index 3 a
        // UserFragment. If tab 3's view has no flag view, nothing is shown.
        View v = activity.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_iv_flag);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            ((HomeFragment) activity.fragments.get(0)).contentHeaderRightImgFlag.setVisibility(View.VISIBLE);
            ((UserFragment) activity.fragments.get(3)).unreadBadge.setVisibility(View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
