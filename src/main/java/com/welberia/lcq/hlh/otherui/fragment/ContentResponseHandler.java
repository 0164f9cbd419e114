/*
 * Applies one article-page reply to ContentFragment. a(String) parses the body, reads data.list on
 * status 0, and clears or extends items according to isRefresh; any other status rolls pageIndex
 * back and shows the server message. b(String) rolls the page back, sets the adapter's isNetworkOk
 * to false, closes the header and shows the list. a falls back to b when parsing fails.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ContentResponseHandler extends com.c.a.a.u {
    final ContentFragment fragment;

    ContentResponseHandler(ContentFragment contentFragment) {
        fragment = contentFragment;
    }

    @Override
    public final void b(String s) {
        UiUtil.showToast(fragment.getContext(), "");
        // Restores the page saved before the request so the same page is asked for next time.
        fragment.pageIndex = fragment.lastPage;
        fragment.adapter.isNetworkOk = false;
        fragment.adapter.notifyDataSetChanged();
        fragment.ptrLayout.refreshComplete();
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(String s) {
        JSONObject response ;
        try {
            response = new JSONObject(s);
            fragment.adapter.isNetworkOk = true;
            if (response.getInt("status") == 0) {
                JSONArray data =  response.getJSONObject("data").getJSONArray("list");
                // Commits the requested page as the last good one.
                fragment.lastPage = fragment.pageIndex;
                if (fragment.isRefresh) {
                    fragment.items.clear();
                }
                // Unlike CollectListCallback, an empty page sets noMore even on a refresh, so an
                // empty first page also stops load-more.
                if(data.length() == 0)
                {
                    fragment.noMore =true;
                    fragment.adapter.isNoMore = true;
                }
                else
                {
                    fragment.noMore =false;
                    fragment.adapter.isNoMore = false;
                }
                for (int i = 0; data != null && i < data.length(); i++) {
                    fragment.items.add(data.getJSONObject(i));
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                fragment.pageIndex = fragment.lastPage;
                UiUtil.showToast(fragment.getContext(), response.getString("message"));
            }
            // Reached on status 0 and on error statuses alike; a JSON error closes the header
            // through b instead.
            fragment.ptrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            // Routing through b gives a parse error the same page rollback and UI reset.
            b(e.getMessage());
        }
    }
}
