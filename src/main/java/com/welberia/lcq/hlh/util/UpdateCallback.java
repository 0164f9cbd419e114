/*
 * Response callback for a version check: parses the JSON reply, copies the update fields into the
 * Update object, saves the weibo and weixin values to SharedPreferences, and posts the result to a
 * Handler as message 1, or as message 0 on failure.
 */
package com.welberia.lcq.hlh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.c.a.a.u;
import com.welberia.lcq.hlh.base.AppContext;
import com.welberia.lcq.hlh.bean.Update;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateCallback extends u {
    final UpdateManager manager;
    final Update updateInfo;
    final Handler handler;

    public UpdateCallback(UpdateManager manager, Update updateInfo, Handler handler) {
        this.manager = manager;
        this.updateInfo = updateInfo;
        this.handler = handler;
    }

    /**
     * A reply whose status is not 0 still sends message 1, carrying updateInfo with whatever
     * values it already held.
     */
    @Override
    public final void a(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // A reply that is not JSON or has no integer status throws JSONException and goes to
            // b, which sends message 0.
            if (object.getInt("status") == 0) {
                // getJsonValue returns "" for any missing path, so absent fields become empty
                // strings rather than null.
                updateInfo.id = DeviceUtil.getJsonValue("data._id", object);
                updateInfo.downloadUrl = DeviceUtil.getJsonValue("data.download_url", object);
                updateInfo.version = DeviceUtil.getJsonValue("data.version", object);
                updateInfo.versionDesc = DeviceUtil.getJsonValue("data.version_desc", object);
                updateInfo.weibo = DeviceUtil.getJsonValue("data.weibo.中国婚礼汇", object);
                updateInfo.weiboAction = DeviceUtil.getJsonValue("data.weibo.action", object);
                updateInfo.weixin = DeviceUtil.getJsonValue("data.weixin.中国婚礼汇", object);
                updateInfo.weixinAction = DeviceUtil.getJsonValue("data.weixin.action", object);

                AppContext appContext = (AppContext) manager.activity.getApplication();
                Update updateInfo = this.updateInfo;
                // Saved in the "weiboweixin" preferences under the keys weibo, weoboAction, weixin
                // and weixinAction; readers must use exactly these key spellings.
                SharedPreferences preferences = appContext.getSharedPreferences("weiboweixin", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("weibo", updateInfo.weibo);
                editor.putString("weoboAction", updateInfo.weiboAction);
                editor.putString("weixin", updateInfo.weixin);
                editor.putString("weixinAction", updateInfo.weixinAction);
                // apply() writes asynchronously, so the message below may be handled before the
                // values reach disk.
                editor.apply();
            }

            Message msg = new Message();
            msg.what = 1;
            msg.obj = updateInfo;
            handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    /**
     * Every failure ends as message 0 with no payload, whatever the error text.
     */
    @Override
    public final void b(String error) {
        handler.sendEmptyMessage(0);
    }
}
