/*
 * Handles the reply to adding or removing a collection on ServiceDetailActivity. The url kept from
 * construction picks which handler message a sends on status 0. It sends 2 when the url matches
 * the collect-put address and 3 otherwise, and the handler then updates the count, the icon and
 * the loading dialog. Status 4 clears user info, and other statuses toast the server message.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

final class CollectRequestCallback extends u {
    final ServiceDetailActivity activity;
    /**
     * This must be the exact request URL, because the success branch compares it with equals.
     */
    final String url;

    CollectRequestCallback(ServiceDetailActivity activity, String s) {
        super();
        this.activity = activity;
        url = s;
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.loadingDialog.dismiss();
        // clickable is set back to true on failure as well as in the finally block of a.
        activity.clickable = true;
    }

    @Override
    public final void a(String s)
    {
        try
        {
            switch (DeviceUtil.getJsonValue("status", new JSONObject(s)))
            {
            case "0":
                // The request URL tells adding a collection from removing one
                if (url.equals("https://api.service-shop.example/2/api/collect/service/put"))
                    activity.handler.sendEmptyMessage(2);
                else
                    activity.handler.sendEmptyMessage(3);
                break;
            case "4":
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", new JSONObject(s)));
                activity.loadingDialog.dismiss();
                break;
            default:
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", new JSONObject(s)));
                activity.loadingDialog.dismiss();
                break;
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            b(jsonexception.getMessage());
            return;
        }
        finally
        {
            // This runs on every path of a, including the return after a JSON error, where b has
            // already set it.
            activity.clickable = true;
        }
    }
}
