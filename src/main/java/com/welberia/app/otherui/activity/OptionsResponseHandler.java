/*
 * Parses a JSON reply into the activity's wedding-date and price-range lists, then sends message 1
 * to the activity's handler so it can show them. On status "0" both lists are cleared and refilled
 * in the order the server gives. Status "4" first clears the stored user info and then, like every
 * other status, shows the server's message. After any status, and in b, the loading dialog is
 * dismissed.
 */
package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the wedding-date and budget options when none came with the Intent, then asks the handler
 * to show them.
 */
final class OptionsResponseHandler extends com.c.a.a.u {
    final CreateWorkAppointActivity activity;

    OptionsResponseHandler(CreateWorkAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void a(String msg) {
        try {
            JSONObject jo = new JSONObject(msg);
            switch (DeviceUtil.getJsonValue("status", jo)) {
                case "0":
                    JSONArray dateArr = jo.getJSONObject("data").getJSONArray("wedding_time");
                    // Clearing first makes a repeated reply replace the list instead of appending
                    // duplicates.
                    activity.dates.clear();
                    for (int i = 0; i < dateArr.length(); i++) {
                        activity.dates.add(dateArr.getString(i));
                    }
                    JSONArray priceArr = jo.getJSONObject("data").getJSONArray("price_range");
                    activity.prices.clear();
                    for (int i = 0; i < priceArr.length(); i++) {
                        activity.prices.add(priceArr.getString(i));
                    }
                    // Sent only after both lists are filled, so message 1 finds dates and prices
                    // complete.
                    activity.handler.sendEmptyMessage(1);
                    break;
                case "4":
                    activity.appContext.clearUserInfo();
                    // falls through to show the server message
                default:
                    UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", jo));
                    break;
            }
            activity.loadingDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            // Routes a malformed reply through b, so it gets the same toast and dialog dismissal;
            // b never reads its argument.
            b(e.getMessage());
        }
    }
}
