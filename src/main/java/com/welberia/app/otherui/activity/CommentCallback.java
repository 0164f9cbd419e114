/*
 * Handles the reply to posting a comment from CommentActivity. On status 0 it builds a local
 * comment from the current user and the submitted text, returns it with the target id as RESULT_OK
 * data, and finishes. Other statuses toast the server message. Every path dismisses the dialog and
 * sets canSubmit back to true so another submit is possible.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.net.http.callback.HttpCallback;

import org.json.JSONObject;

final class CommentCallback extends HttpCallback {
    final CommentActivity activity;
    final Dialog dialog;
    final String content;

    CommentCallback(CommentActivity commentActivity, Dialog dialog, String content) {
        this.activity = commentActivity;
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public final void onSuccess(String response) {
        dialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.getInt("status") == 0) {
                UiUtil.showToast(activity, "评论成功");
                // The comment is built on the device, not read from the response. Its shape is
                // {user:{name,logo_url},content:{text},create_at}, with create_at a fixed "just
                // now" label rather than a time.
                JSONObject commentObj = new JSONObject();
                JSONObject userObj = new JSONObject();
                JSONObject contentObj = new JSONObject();
                // If getCurrentUser returns null, entry.name throws. The catch below then shows
                // the failure toast even though the server already reported status 0.
                UserEntry entry = UserManager.getCurrentUser();
                userObj.put("name", entry.name);
                userObj.put("logo_url", entry.logoUrl);
                contentObj.put("text", this.content);
                commentObj.put("user", userObj);
                commentObj.put("content", contentObj);
                commentObj.put("create_at", "刚刚");
                Intent data = new Intent();
                data.putExtra("id", activity.targetId);
                // The comment travels as a string extra, so the receiver has to parse it back into
                // JSON.
                data.putExtra("comment", commentObj.toString());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", jsonObj));
            }
        } catch (Exception e) {
            e.printStackTrace();
            UiUtil.showToast(activity, "评论失败");
        } finally {
            // finally runs after both branches and the catch, so canSubmit is restored even after
            // finish.
            activity.canSubmit = true;
        }
    }

    @Override
    public final void onFailure(String result) {
        dialog.dismiss();
        UiUtil.showToast(activity, "评论失败");
        activity.canSubmit = true;
    }
}
