/*
 * Click listener that finishes the owning TeamDetailWorkListActivity, which closes the shop work
 * list screen.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

/**
 * 返回按钮：关闭店铺作品列表页
 */
final class WorkListBackListener implements View.OnClickListener {
    final TeamDetailWorkListActivity activity;

    WorkListBackListener(TeamDetailWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
