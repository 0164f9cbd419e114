/*
 * Parses the JSON reply that fills the Find fragment's category tabs. When status is "0", it
 * stores data.user_token on the app context, replaces titles with the data.posts_category strings,
 * rebuilds the pager and shows it. Any other status shows the message as a toast, sets the static
 * needRefresh flag and hides the pager. Each path calls refreshComplete only when
 * FindRefreshHandler set pendingRefresh, so a load not started by a pull leaves the header alone.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FindResponseHandler extends com.c.a.a.u {
    final FindFragment fragment;

    FindResponseHandler(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public final void a(String content) {
        try {
            JSONObject json = new JSONObject(content);
            switch (DeviceUtil.getJsonValue("status", json)) {
                case "0":
                    this.fragment.mAppContext.rongToken = DeviceUtil.getJsonValue("data.user_token", json);
                    // Clearing first makes each reply replace the tab list rather than append to
                    // it. An empty posts_category array leaves titles empty when initViewPager
                    // runs.
                    this.fragment.titles.clear();
                    JSONArray jArray = json.getJSONObject("data").getJSONArray("posts_category");
                    for (int i = 0; i < jArray.length(); i++) {
                        this.fragment.titles.add(jArray.getString(i));
                    }
                    this.fragment.initViewPager();
                    this.fragment.viewPager.setVisibility(View.VISIBLE);
                    break;
                default:
                    UiUtil.showToast(this.fragment.getContext(), DeviceUtil.getJsonValue("message", json));
                    FindFragment.needRefresh = true;
                    this.fragment.viewPager.setVisibility(View.GONE);
                    break;
            }
            // The flag is reset before refreshComplete so that a second reply does not complete
            // the same refresh twice.
            if (this.fragment.pendingRefresh) {
                this.fragment.pendingRefresh = false;
                this.fragment.mPtrLayout.refreshComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    @Override
    public final void b(String errorMessage) {
        // needRefresh is static, so it is shared by every FindFragment instance rather than held
        // per fragment.
        FindFragment.needRefresh = true;
        this.fragment.viewPager.setVisibility(View.GONE);
        if (this.fragment.pendingRefresh) {
            this.fragment.pendingRefresh = false;
            this.fragment.mPtrLayout.refreshComplete();
        }
    }
}
