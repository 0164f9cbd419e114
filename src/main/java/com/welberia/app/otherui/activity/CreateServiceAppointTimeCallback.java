/*
 * Loads the available appointment times. On status "0", a appends each entry of data.time to
 * timeOptions and then calls fillServiceInfo; other statuses toast the server message. b is also
 * used for malformed JSON; it dismisses the loading dialog and toasts.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CreateServiceAppointTimeCallback extends u {
	final CreateServiceAppointActivity activity;

	CreateServiceAppointTimeCallback(CreateServiceAppointActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void b(String content) {
		activity.loadingDialog.dismiss();
		UiUtil.showToast(activity, "服务器数据获取失败");
	}
	@Override
	public final void a(String msg) {
		try {
			JSONObject jo = new JSONObject(msg);
			// The status is compared as the string returned by getJsonValue, so the cases match
			// the text "0" and "4".
			switch (DeviceUtil.getJsonValue("status", jo)) {
			case "0":
				int i;
				JSONArray timeArr = jo.getJSONObject("data").getJSONArray("time");
				for (i = 0; i < timeArr.length(); i++) {
					// Times are appended without clearing earlier entries, and all of them are in
					// place before fillServiceInfo runs.
					activity.timeOptions.add(timeArr.getString(i));
				}
				activity.fillServiceInfo();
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
			b(e.getMessage());
		}
	}
}
