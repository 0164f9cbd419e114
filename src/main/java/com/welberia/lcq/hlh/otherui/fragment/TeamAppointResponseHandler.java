/*
 * Callback that TeamAppointFragment.loadTeamAppointments passes to HttpUtils.get. a parses its
 * string as JSON. Status 0 replaces items and redraws, status 4 clears the stored user info, and
 * any other status shows the server message. After any parsed status or a parse error, it makes
 * the recycler view visible, dismisses the loading dialog and closes the refresh header. b does
 * the same cleanup and sets loaded to false before redrawing.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TeamAppointResponseHandler extends com.c.a.a.u {
    final TeamAppointFragment fragment;

    TeamAppointResponseHandler(TeamAppointFragment teamappointfragment) {
        super();
        fragment = teamappointfragment;
    }

    @Override
    public final void a(String s) {
        // Set before parsing, so it is true even when the JSON cannot be read.
        fragment.adapter.loaded = true;

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("status") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                fragment.items.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    fragment.items.add(jsonArray.getJSONObject(i));
                }

                fragment.adapter.notifyDataSetChanged();
            } else if (jsonObject.getInt("status") == 4) {
                fragment.mAppContext.clearUserInfo();
                UiUtil.showToast(fragment.getContext(), "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(fragment.getContext(), jsonObject.getString("message"));
            }
            fragment.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            fragment.refreshLayout.refreshComplete();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            fragment.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            fragment.refreshLayout.refreshComplete();
        }
    }

    @Override
    public final void b(String s) {
        UiUtil.showToast(fragment.getContext(), "服务器数据获取失败");
        fragment.refreshLayout.refreshComplete();
        fragment.recyclerView.setVisibility(View.VISIBLE);
        UiUtil.dismissLoadingDialog();
        // Set false only here, then shown through the redraw below with items left as they were.
        fragment.adapter.loaded = false;
        fragment.adapter.notifyDataSetChanged();
    }
}
