/*
 * Handles the create-order reply for CreateOrderActivity. a parses the string as JSON. Status 0
 * opens ConfirmOrderActivity and finishes this activity, status 4 clears stored user info, and any
 * other status toasts the server message. b toasts a failure and dismisses the progress dialog.
 * canSubmit returns to true on every path, so the form can be submitted again.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class CreateOrderCallback extends u {
	final CreateOrderActivity activity;

	CreateOrderCallback(CreateOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void b(String content) {
		UiUtil.showToast(activity, "创建订单失败，请重试");
		activity.progressDialog.dismiss();
		activity.canSubmit = true;
	}
	@Override
	public final void a(String msg) {
		try {
			JSONObject obj = new JSONObject(msg);
			if (obj.getInt("status") == 0) {
				activity.progressDialog.dismiss();
				Intent intent = new Intent(activity, ConfirmOrderActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else if (obj.getInt("status") == 4) {
				activity.appContext.clearUserInfo();
				UiUtil.showToast(activity, "登录信息过期，请重新登录");
			} else {
				UiUtil.showToast(activity, obj.getString("message"));
			}
			// On a parse error this dismiss is skipped and the catch block dismisses the dialog.
			activity.progressDialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON goes through b, so the user sees the same failure toast as other
			// errors.
			b(e.getMessage());
		} finally {
			activity.canSubmit = true;
		}
	}
}
