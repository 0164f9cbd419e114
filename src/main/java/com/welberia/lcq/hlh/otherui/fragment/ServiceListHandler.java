/*
 * Callback that writes one page of list data into PagedListFragment's shared state. a parses its
 * string as JSON. Status 0 clears dataList on a refresh, or sets noMore from the page size
 * otherwise, then appends the rows and copies noMore to the adapter. Any other status, or a parse
 * error, rolls pageIndex back to lastPage. Every path of a and b makes the recycler view visible,
 * dismisses the loading dialog and closes the refresh header, and b also sets the adapter's
 * networkAvailable to false.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServiceListHandler extends com.c.a.a.u {
    final PagedListFragment fragment;

    ServiceListHandler(PagedListFragment pagedlistfragment) {
        super();
        fragment = pagedlistfragment;
    }

    @Override
    public final void a(String s) {
        int i = 0;
        fragment.adapter.networkAvailable = true;
        try {
            JSONObject jsonObject = new JSONObject(s);
            switch (jsonObject.getInt("status")) {
                case 0:
                    // Confirms the requested page. Example: a next-page load of page 3 sets
                    // lastPage to 3, so a later failure rolls back to 3.
                    fragment.lastPage = fragment.pageIndex;
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // On a refresh noMore is not set here, so it keeps the false that
                    // ListRefreshHandler set. Only an appended page can end the list.
                    if (fragment.isRefresh) {
                        fragment.dataList.clear();
                    } else if (jsonArray.length() == 0) {
                        fragment.noMore = true;
                    } else {
                        fragment.noMore = false;
                    }
                    for (; jsonArray != null && i < jsonArray.length(); i++) {
                        fragment.dataList.add(jsonArray.getJSONObject(i));
                    }
                    // Copied after the rows are added so the redraw below sees the current flag.
                    fragment.adapter.noMore = fragment.noMore;

                    fragment.adapter.notifyDataSetChanged();
                    break;

                case 4: // login expired
                    fragment.mAppContext.clearUserInfo();
                    fragment.pageIndex = fragment.lastPage;
                    UiUtil.showToast(fragment.getContext(), jsonObject.getString("message"));
                    break;

                default:
                    fragment.pageIndex = fragment.lastPage;
                    UiUtil.showToast(fragment.getContext(), jsonObject.getString("message"));
                    break;
            }
            // Runs after every parsed status, including success. A JSON error does the same in
            // the catch below.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            fragment.ptrLayout.refreshComplete();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            fragment.pageIndex = fragment.lastPage;
            fragment.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            fragment.ptrLayout.refreshComplete();
        }
    }

    @Override
    public final void b(String s) {
        UiUtil.showToast(fragment.getContext(), "服务器数据获取失败");
        fragment.pageIndex = fragment.lastPage;
        fragment.recyclerView.setVisibility(View.VISIBLE);
        UiUtil.dismissLoadingDialog();
        fragment.ptrLayout.refreshComplete();
        fragment.adapter.networkAvailable = false;
        fragment.adapter.notifyDataSetChanged();
    }
}
