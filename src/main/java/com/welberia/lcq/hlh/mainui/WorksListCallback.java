/*
 * Applies a page of works to a WorksFragment. On status 0, the data.list objects are appended to
 * works and the adapter is refreshed. A failed status, a parse error or b rolls page back to
 * pageCount. Every path ends the refresh indicator.
 */
package com.welberia.lcq.hlh.mainui;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WorksListCallback extends com.c.a.a.u {
    final WorksFragment fragment;

    WorksListCallback(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject resp = new JSONObject(response);
            // Set before the status check, so loaded is true whenever the body parses as JSON; b
            // sets it back to false.
            this.fragment.adapter.loaded = true;
            if (resp.getInt("status") == 0) {
                JSONObject data = resp.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                // hasMore is set true by WorksRefreshHandler for a refresh, so the old list is
                // dropped and the view jumps to the top.
                if (this.fragment.hasMore) {
                    this.fragment.works.clear();
                    this.fragment.activityWorklistRv.scrollToPosition(0);
                } else if (list.length() == 0) {
                    this.fragment.loading = true;
                    this.fragment.adapter.noMore = true;
                } else {
                    this.fragment.loading = false;
                    this.fragment.adapter.noMore = false;
                }
                int index = 0;
                while (list != null && index < list.length()) {
                    this.fragment.works.add(list.getJSONObject(index));
                    index++;
                }
                // pageCount records the last page that loaded; later failures restore page to it.
                this.fragment.pageCount = this.fragment.page;
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                this.fragment.page = this.fragment.pageCount;
                UiUtil.showToast(this.fragment.getContext(), resp.getString("message"));
            }
            this.fragment.mPtrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.page = this.fragment.pageCount;
            this.fragment.mPtrLayout.refreshComplete();
        }
    }

    @Override
    public final void b(String error) {
        this.fragment.page = this.fragment.pageCount;
        this.fragment.adapter.loaded = false;
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.mPtrLayout.refreshComplete();
    }
}
