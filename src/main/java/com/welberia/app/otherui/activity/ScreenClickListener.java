/*
 * Opens SelectActivity with the current filter options under "select". Request code 1 lets the
 * activity's result handling tell this reply apart from the sort screen's code 2.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.view.View;

import com.welberia.lcq.hlh.util.UiUtil;

/**
 * 打开筛选页，结果按请求码1回到TeamListActivity
 */
final class ScreenClickListener implements View.OnClickListener {
    final TeamListActivity activity;

    ScreenClickListener(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("select", activity.screenOptions);
        UiUtil.startActivityForResult(activity, SelectActivity.class, bundle, 1);
    }
}
