/*
 * Parses a booking-options reply for WorkDetailActivity. On status "0" it appends every
 * wedding_time and price_range string to the activity's bookingDates and bookingPrices lists. On
 * status "4" it clears stored user info. Other statuses, onFailure and JSON errors change nothing
 * except printing a stack trace.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.net.http.callback.HttpCallback;

final class AdvanceOrderCallback extends HttpCallback {
    final WorkDetailActivity activity;

    AdvanceOrderCallback(WorkDetailActivity activity) {

        this.activity = activity;
    }


    @Override
    public final void onSuccess(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            switch (DeviceUtil.getJsonValue("status", obj)) {
                case "0":
                    // If data or wedding_time is missing, getJSONObject or getJSONArray throws
                    // before anything is added. Because dates are read first, a missing
                    // price_range leaves the dates added and no prices.
                    JSONObject dataObj = obj.getJSONObject("data");
                    JSONArray weddingTimes = dataObj.getJSONArray("wedding_time");
                    // Entries are appended to whatever the lists already hold, and nothing here
                    // clears them first.
                    for (int i = 0; i < weddingTimes.length(); i++) {
                        activity.bookingDates.add(weddingTimes.getString(i));
                    }

                    JSONArray prices = dataObj.getJSONArray("price_range");
                    for (int j = 0; j < prices.length(); j++) {
                        activity.bookingPrices.add(prices.getString(j));
                    }
                    break;
                case "4":
                    activity.appContext.clearUserInfo();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String result) {
    }
}
