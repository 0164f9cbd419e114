/*
 * Adds one page of the team list to teamList and refreshes the adapter. page is the page being
 * requested and count is the last page that loaded, so both failure paths set page back to count.
 * The refresh layout and the loading dialog are closed whenever a or b runs to its end.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一页商家列表(data数组)：刷新时替换列表并回到顶部，翻页时追加，空页表示没有更多；
 * 失败时页码退回上一次成功的页
 */
final class ListResponseCallback extends u {
    final TeamListActivity activity;

    ListResponseCallback(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject json = new JSONObject(response);
            activity.adapter.isLoading = true;
            if (json.getInt("status") == 0) {
                JSONArray dataArray = json.getJSONArray("data");
                // For example, if page 3 loads, count becomes 3, and a later failure on page 4
                // puts page back to 3.
                activity.count = activity.page;
                // When firstLoad is set, the old rows are dropped and the list jumps to the top
                // before the new page is added.
                if (activity.firstLoad) {
                    activity.teamList.clear();
                    activity.activityWorklistRv.scrollToPosition(0);
                }
                // An empty page sets both isEnd and loading to true; a non-empty page sets both to
                // false.
                if (dataArray.length() == 0) {
                    activity.loading = true;
                    activity.adapter.isEnd = true;
                } else {
                    activity.loading = false;
                    activity.adapter.isEnd = false;
                }
                for (int i = 0; i < dataArray.length(); i++) {
                    activity.teamList.add(dataArray.getJSONObject(i));
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.page = activity.count;
                UiUtil.showToast(activity, json.getString("message"));
            }
            UiUtil.dismissLoadingDialog();
            activity.activityWorklistRv.setVisibility(View.VISIBLE);
            activity.mPtrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.page = activity.count;
        activity.mPtrLayout.refreshComplete();
        UiUtil.dismissLoadingDialog();
        activity.activityWorklistRv.setVisibility(View.VISIBLE);
        activity.adapter.isLoading = false;
        activity.adapter.notifyDataSetChanged();
    }
}
