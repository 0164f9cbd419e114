/*
 * Fills SkinActivity's skin list from one JSON page response and keeps its paging fields
 * consistent. Status 0 records the page in lastPage and adds the items, while any other status, b,
 * or a parse error restores page from lastPage. The adapter's hideNoData flag is set true before
 * parsing and false only in b. SkinRefreshHandler sets isRefresh, page and lastPage before the
 * request.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

/**
 * Response handler for one page of skins; it dismisses the dialog it was given on every path.
 */
final class SkinListHandler extends u {
    final SkinActivity activity;
    final Dialog dialog;

    SkinListHandler(SkinActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        // For example, with lastPage 1 and page 2 a failed request sets page back to 1, so page
        // again names the last loaded page.
        this.activity.page = this.activity.lastPage;
        this.activity.refreshLayout.refreshComplete();
        this.activity.skinRecycler.setVisibility(View.VISIBLE);
        this.dialog.dismiss();
        // Only b clears hideNoData; a parse error in a leaves it true.
        this.activity.adapter.hideNoData = false;
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void a(String response) {
        JSONArray dataArray;
        int index;
        this.activity.adapter.hideNoData = true;
        try {
            JSONObject json = new JSONObject(response);
            switch (json.getInt("status")) {
                case 0: {
                    this.activity.lastPage = this.activity.page;
                    dataArray = json.getJSONArray("data");
                    // A refresh replaces the list. hasMore is only updated on loads that are not
                    // refreshes, and isRefresh is not reset here.
                    if(this.activity.isRefresh) {
                        this.activity.skinList.clear();
                    }
                    else if(dataArray.length() == 0) {
                        // An empty page on a load that is not a refresh means there are no more
                        // skins; SkinRefreshHandler sets hasMore true again on the next pull.
                        this.activity.hasMore = false;
                    }
                    else {
                        this.activity.hasMore = true;
                    }

                    index = 0;
                    while (dataArray != null) {
                        if (index >= dataArray.length()) {
                            break;
                        }

                        this.activity.skinList.add(dataArray.getJSONObject(index));
                        ++index;
                    }

                    // A layout manager is set once the list is not empty, because the
                    // scroll listener reads its first visible item.
                    if(this.activity.skinList.size() > 0 && (this.activity.layoutManager == null
                            || this.activity.skinRecycler.getLayoutManager() != this.activity.layoutManager)) {
                        this.activity.layoutManager = new LinearLayoutManager(this.activity);
                        this.activity.skinRecycler.setLayoutManager(this.activity.layoutManager);
                    }

                    this.activity.adapter.notifyDataSetChanged();
                    break;
                }
                // status 4: the login has expired
                case 4: {
                    // On an expired login the stored user is cleared; then, like the default case,
                    // page is rolled back and the server message shown.
                    this.activity.appContext.clearUserInfo();
                    this.activity.page = this.activity.lastPage;
                    UiUtil.showToast(this.activity, json.getString("message"));
                    break;
                }
                default: {
                    this.activity.page = this.activity.lastPage;
                    UiUtil.showToast(this.activity, json.getString("message"));
                    break;
                }
            }

            this.activity.refreshLayout.refreshComplete();
            this.activity.skinRecycler.setVisibility(View.VISIBLE);
            this.dialog.dismiss();
        }
        catch (JSONException e) {
            e.printStackTrace();
            // Same rollback and cleanup as b, but without the toast, the hideNoData change or an
            // adapter refresh. Items added before the error stay in skinList.
            this.activity.page = this.activity.lastPage;
            this.activity.refreshLayout.refreshComplete();
            this.activity.skinRecycler.setVisibility(View.VISIBLE);
            this.dialog.dismiss();
        }
    }
}
