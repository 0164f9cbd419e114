/*
 * Applies the reply of an orders request to WorkAppointFragment. a(String) parses the body; on
 * status 0 it replaces the whole orders list, with no paging, and posts message 1 to
 * fragment.handler for the redraw. Status 4 clears the stored user info. b(String) finishes the
 * refresh and redraws the adapter, and a falls back to b when parsing fails.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WorkListCallback extends com.c.a.a.u {
    final WorkAppointFragment fragment;

    WorkListCallback(WorkAppointFragment workAppointFragment) {
        fragment = workAppointFragment;
    }

    @Override
    public final void b(String s) {
        UiUtil.showToast(fragment.getContext(), "");
        fragment.refreshLayout.refreshComplete();
        fragment.adapter.noNetwork = false;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void a(String s) {
        fragment.adapter.noNetwork = true;
        try {
            JSONObject response = new JSONObject(s);
            if (response.getInt("status") == 0) {
                JSONArray data = response.getJSONArray("data");
                // Each status-0 reply replaces the whole list rather than appending to it.
                fragment.orders.clear();
                for (int i = 0; i < data.length(); i++) {
                    fragment.orders.add(data.getJSONObject(i));
                }
                // The redraw runs through the fragment's handler instead of directly here.
                fragment.handler.sendEmptyMessage(1);
            } else if (response.getInt("status") == 4) {
                fragment.mAppContext.clearUserInfo();
                UiUtil.showToast(fragment.getContext(), "");
            } else {
                UiUtil.showToast(fragment.getContext(), response.getString("message"));
            }
            // Closes the refresh header for every status; parse errors close it through b.
            fragment.refreshLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            // Routing through b gives a parse error the same header close and redraw.
            b(e.getMessage());
        }
    }
}
