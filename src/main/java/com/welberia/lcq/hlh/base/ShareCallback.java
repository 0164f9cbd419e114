/*
 * Handles the reply to AppContext.requestShare. A JSON status of 0 starts an ImageLoader load of
 * data.image whose result goes to ShareImageListener along with the parsed JSON; any other status
 * shows a failure toast and dismisses the loading dialog.
 */
package com.welberia.lcq.hlh.base;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONObject;

final class ShareCallback extends com.c.a.a.u {
    final AppContext appContext;

    ShareCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public final void a(String content) {
        Log.v("share", content);
        try {
            JSONObject data = new JSONObject(content);
            int status = data.getInt("status");
            if (status == 0) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                String url = DeviceUtil.getJsonValue("data.image", data);
                ShareImageListener listener = new ShareImageListener(this, data);
                imageLoader.loadImage(url, listener);
            } else {
                UiUtil.showToast(appContext, "分享失败");
                UiUtil.dismissLoadingDialog();
            }
        } catch(Exception e) {
            UiUtil.showToast(appContext, "分享失败");
            UiUtil.dismissLoadingDialog();
        }
    }

    @Override
    public final void b(String error) {
        UiUtil.showToast(appContext, "分享失败");
        UiUtil.dismissLoadingDialog();
    }
}
