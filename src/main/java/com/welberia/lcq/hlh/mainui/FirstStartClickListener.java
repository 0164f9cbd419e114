/*
 * On a click, stores APP_IS_FIRST_START as "yes" in ConfigStore, hides the activity's splash pager
 * and then runs its update check, in that order.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

import com.welberia.lcq.hlh.base.ConfigStore;

final class FirstStartClickListener implements View.OnClickListener {
    final MainActivity activity;

    FirstStartClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        ConfigStore.getInstance(this.activity).setProperty("APP_IS_FIRST_START", "yes");
        this.activity.splashViewPager.setVisibility(View.GONE);
        this.activity.checkUpdate();
    }
}
