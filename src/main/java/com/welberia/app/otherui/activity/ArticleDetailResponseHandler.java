/*
 * Turns the JSON reply to an article request into updates on ArticleDetailActivity. Status "0"
 * goes to the activity's handler as message 2 when the request went to the collect-put address,
 * and as message 3 for any other address. Status "4" logs the user out, and any other status shows
 * the server's message. Every path through a() and b() sets clickable back to true.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticleDetailResponseHandler extends u {
    final ArticleDetailActivity activity;
    /**
     * Address the request was sent to; a() compares it with the collect-put URL to choose which
     * message to send on success.
     */
    final String url;

    ArticleDetailResponseHandler(ArticleDetailActivity articleDetailActivity, String str) {
        this.activity = articleDetailActivity;
        this.url = str;
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        this.activity.loadingDialog.dismiss();
        this.activity.clickable = true;
    }

    // 请求成功回调
    @Override // com.c.a.a.u
    public final void a(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            switch (DeviceUtil.getJsonValue("status",jSONObject)) {
                case "0":
                    if (this.url.equals("https://api.bridal-app.example/2/api/collect/article/put")) {
                        this.activity.handler.sendEmptyMessage(2);
                        break;
                    } else {
                        this.activity.handler.sendEmptyMessage(3);
                        break;
                    }
                case "4":
                    this.activity.userManager.logout();
                    UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jSONObject));
                    this.activity.loadingDialog.dismiss();
                    break;
                default:
                    UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jSONObject));
                    this.activity.loadingDialog.dismiss();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not valid JSON is reported like a failed request, and finally still
            // resets clickable.
            b(e.getMessage());
        } finally {
            this.activity.clickable = true;
        }
    }
}
