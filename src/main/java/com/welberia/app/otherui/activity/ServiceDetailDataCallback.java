/*
 * Loads service details into ServiceDetailActivity. a parses the response into serviceJson. On
 * status "0" it replaces serviceJson with its data object and sends message 1, which
 * ServiceDetailHandler renders from. On status "4" it clears user info, and on any non-zero status
 * it toasts the message and dismisses the loading dialog. b, which is also used for JSON errors,
 * toasts and dismisses the dialog.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

final class ServiceDetailDataCallback extends u {
    final ServiceDetailActivity activity;

    ServiceDetailDataCallback(ServiceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity, "\u670D\u52A1\u5668\u6570\u636E\u83B7\u53D6\u5931\u8D25");
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void a(String s)
    {
        try
        {
            // The whole response is stored first so that status and message can be read from it.
            activity.serviceJson = new JSONObject(s);
            switch (DeviceUtil.getJsonValue("status", activity.serviceJson))
            {
            case "0":
                activity.serviceJson = activity.serviceJson.getJSONObject("data");
                activity.handler.sendEmptyMessage(1);
                break;
            case "4":
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", activity.serviceJson));
                activity.loadingDialog.dismiss();
                break;
            default:
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", activity.serviceJson));
                activity.loadingDialog.dismiss();
                break;
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            b(jsonexception.getMessage());
        }
    }
}
