/*
 * Callback that ServiceAppointFragment.loadAppointments passes to HttpUtils.get. a parses its
 * string as JSON. Status 0 replaces items with the data array and posts message 1 so the
 * fragment's handler redraws the list. Status 4 clears the stored user info, and any other status
 * shows the server message. b shows a failure toast, closes the header and redraws with hasNetwork
 * false.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServiceAppointResponseHandler extends com.c.a.a.u {
    final ServiceAppointFragment fragment;

    ServiceAppointResponseHandler(ServiceAppointFragment serviceappointfragment) {
        super();
        fragment = serviceappointfragment;
    }

    @Override
    public final void a(String s) {
        fragment.adapter.hasNetwork = false;

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("status") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Replaced, not appended, because the request carries no page.
                fragment.items.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    fragment.items.add(jsonArray.getJSONObject(i));
                }

                // Message 1 is the code ServiceAppointHandler answers with notifyDataSetChanged.
                fragment.handler.sendEmptyMessage(1);
            } else if (jsonObject.getInt("status") == 4) {
                fragment.mAppContext.clearUserInfo();
                UiUtil.showToast(fragment.getContext(), "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(fragment.getContext(), jsonObject.getString("message"));
            }
            // Not reached on a JSON error; the catch below closes the header.
            fragment.refreshLayout.refreshComplete();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            UiUtil.showToast(fragment.getContext(), "服务器数据获取失败");
            fragment.refreshLayout.refreshComplete();
        }
    }

    @Override
    public final void b(String s) {
        UiUtil.showToast(fragment.getContext(), "服务器数据获取失败");

        fragment.refreshLayout.refreshComplete();
        fragment.adapter.hasNetwork = false;
        fragment.adapter.notifyDataSetChanged();
    }
}
