/*
 * Parses the home page JSON reply. On status 0 it replaces the fragment's ads list with data.ads
 * and its work list with at most ten entries of data.list. It caches each entry as a JSON string
 * in the "homePage" shared preferences and sends message 1 so that HomeHandler redraws the
 * adapter. A non-zero status only shows the message as a toast. Every path ends in
 * refreshComplete, and parse errors reach it through b.
 */
package com.welberia.lcq.hlh.mainui;

import android.content.SharedPreferences;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeResponseHandler extends com.c.a.a.u {
    final HomeFragment fragment;

    HomeResponseHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(String content) {
        int i;
        // This is the cap on work items that are kept and cached. It is lowered to the list length
        // when the list has ten or fewer entries.
        int workCount = 10;
        try {
            JSONObject json = new JSONObject(content);
            if (json.getInt("status") == 0) {
                JSONObject data = json.getJSONObject("data");
                JSONArray adList = data.getJSONArray("ads");
                JSONArray workList = data.getJSONArray("list");
                this.fragment.adsList.clear();
                this.fragment.workList.clear();
                // Keys use a count-plus-index scheme: adsNum with a0, a1, …, and workNum with w0,
                // w1, …. Nothing here removes keys, so entries past the stored count can remain
                // from an earlier, longer list.
                SharedPreferences.Editor editor = this.fragment.appContext.getSharedPreferences("homePage", 0).edit();
                editor.putInt("adsNum", adList.length());
                for (i = 0; adList != null && i < adList.length(); i++) {
                    this.fragment.adsList.add(adList.getJSONObject(i));
                    editor.putString("a" + i, ((JSONObject) this.fragment.adsList.get(i)).toString());
                }
                // For example, 15 items give workCount 10 and keys w0 to w9, while 4 items give
                // workCount 4 and keys w0 to w3.
                if (workList.length() <= 10) {
                    workCount = workList.length();
                }
                editor.putInt("workNum", workCount);
                for (i = 0; i < workCount; i++) {
                    this.fragment.workList.add(workList.getJSONObject(i));
                    editor.putString("w" + i, ((JSONObject) this.fragment.workList.get(i)).toString());
                }
                editor.apply();
                // The adapter is notified through HomeHandler's message 1 rather than by a direct
                // call.
                this.fragment.handler.sendEmptyMessage(1);
            } else {
                UiUtil.showToast(this.fragment.getContext(), json.getString("message"));
            }
            this.fragment.mPtrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    @Override
    public final void b(String errorMessage) {
        this.fragment.mPtrLayout.refreshComplete();
    }
}
