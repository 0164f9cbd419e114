/*
 * Receives one page of the shop work list and updates the activity's shared paging state. page is
 * the page being requested, loadedCount is the last page that succeeded, and items holds the
 * accumulated rows. A status 0 reply records the page, fills items and posts message 1 so the
 * handler redraws the adapter. Every failure rolls page back to loadedCount.
 */
package com.welberia.app.otherui.activity;

import com.net.http.callback.HttpCallback;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺作品列表返回：第0页替换列表，其余页追加；失败时回到上次加载成功的页
 */
final class WorkListCallback extends HttpCallback {
    final TeamDetailWorkListActivity activity;

    WorkListCallback(TeamDetailWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        // Cleared first, so every outcome below, including a parse error, lets the next load
        // start.
        activity.isLoading = false;
        try {
            JSONObject resp = new JSONObject(response);
            if (resp.getInt("status") == 0) {
                JSONArray list = resp.getJSONObject("data").getJSONArray("list");
                activity.loadedCount = activity.page;
                if (activity.page == 0) {
                    activity.items.clear();
                }
                if (list.length() == 0) {
                    // An empty page stops further paging until a pull-to-refresh sets canLoadMore
                    // back to true.
                    activity.canLoadMore = false;
                }
                for (int i = 0; i < list.length(); i++) {
                    activity.items.add(list.getJSONObject(i));
                }
                activity.handler.sendEmptyMessage(1);
            } else {
                // Example: loadedCount 2 and a request for page 3 fails, so page returns to 2 and
                // the next bottom scroll asks for page 3 again.
                activity.page = activity.loadedCount;
                UiUtil.showToast(activity, resp.getString("message"));
            }
            activity.mPtrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.page = activity.loadedCount;
            activity.mPtrLayout.refreshComplete();
        }
    }

    @Override
    public final void onFailure(String error) {
        activity.isLoading = false;
        activity.page = activity.loadedCount;
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.mPtrLayout.refreshComplete();
    }
}
