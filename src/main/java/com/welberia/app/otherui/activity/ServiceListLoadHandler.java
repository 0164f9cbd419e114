/*
 * Handles one page of the service list. On status 0 it records the page as loaded, adds the
 * returned items to serviceList and refreshes the adapter, and on failure it rolls page back to
 * pageCount. Every path ends the pull-to-refresh, closes the loading dialog and shows the list,
 * and b also marks the adapter's network state as failed.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

final class ServiceListLoadHandler extends u {
    final ServiceListActivity activity;

    ServiceListLoadHandler(ServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        // Rolling page back to pageCount keeps the last page that loaded; for example, page 3 with
        // pageCount 2 returns to 2.
        this.activity.page = this.activity.pageCount;
        this.activity.mPtrLayout.refreshComplete();
        UiUtil.dismissLoadingDialog();
        this.activity.activityWorklistRv.setVisibility(View.VISIBLE);
        this.activity.adapter.networkOk = false;
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void a(String response) {
        int index;
        try {
            JSONObject json = new JSONObject(response);
            this.activity.adapter.networkOk = true;
            if(json.getInt("status") == 0) {
                // Success records the requested page as loaded, so page 3 makes pageCount 3.
                this.activity.pageCount = this.activity.page;
                JSONArray dataArray = json.getJSONArray("data");
                // When hasMore is true the response replaces the list and scrolls to the top,
                // leaving isLoading and allLoaded unchanged. Otherwise the items are appended, and
                // an empty page sets both flags true.
                if(this.activity.hasMore) {
                    this.activity.serviceList.clear();
                    this.activity.activityWorklistRv.scrollToPosition(0);
                }
                else if(dataArray.length() == 0) {
                    this.activity.isLoading = true;
                    this.activity.adapter.allLoaded = true;
                }
                else {
                    this.activity.isLoading = false;
                    this.activity.adapter.allLoaded = false;
                }

                index = 0;
                while (dataArray != null) {
                    if (index >= dataArray.length()) {
                        break;
                    }

                    this.activity.serviceList.add(dataArray.getJSONObject(index));
                    ++index;
                }

                this.activity.adapter.notifyDataSetChanged();
            }
            else {
                this.activity.page = this.activity.pageCount;
                UiUtil.showToast(this.activity, json.getString("message"));
            }

            // These run after either status branch; if parsing throws, the failure path in the
            // catch below closes the loading dialog instead.
            UiUtil.dismissLoadingDialog();
            this.activity.activityWorklistRv.setVisibility(View.VISIBLE);
            this.activity.mPtrLayout.refreshComplete();
        }
        catch (JSONException e) {
            e.printStackTrace();
            // A parse error falls into b, which rolls back the page and sets networkOk back to
            // false after it was set true above.
            this.b(response);
        }
    }
}
