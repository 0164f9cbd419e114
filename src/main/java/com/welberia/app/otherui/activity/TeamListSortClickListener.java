/*
 * Opens SortActivity with the current sort option under "sort" and request code 2, but only when
 * the filter options list isn't empty. If it is empty, a toast asks the user to refresh.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welberia.lcq.hlh.util.UiUtil;

/**
 * 打开排序页（选项还没取到时提示刷新），结果按请求码2回到TeamListActivity
 */
final class TeamListSortClickListener implements View.OnClickListener {
    final TeamListActivity activity;

    TeamListSortClickListener(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The check is on screenOptions, the filter list, even though only sortOption is passed
        // on.
        if (activity.screenOptions.size() == 0) {
            Toast.makeText(activity, "网络异常，请刷新", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sort", activity.sortOption);
            UiUtil.startActivityForResult(activity, SortActivity.class, bundle, 2);
        }
    }
}
