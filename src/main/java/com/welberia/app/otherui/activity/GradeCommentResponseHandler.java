/*
 * Handles the reply to posting a rating comment from GradeActivity. The progress dialog is
 * dismissed first on both outcomes. On status 0 it builds a local copy of the new comment and
 * returns it, with the target id, as the activity result before finishing; otherwise it only shows
 * a toast. submitEnabled is set back to true on every path.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONObject;

final class GradeCommentResponseHandler extends u {
    final GradeActivity activity;
    final Dialog dialog;
    final String comment;
    /**
     * Score sent with the comment; it is copied into content.score of the returned JSON.
     */
    final int score;

    GradeCommentResponseHandler(GradeActivity gradeActivity, Dialog dialog, String str, int i) {
        this.activity = gradeActivity;
        this.dialog = dialog;
        this.comment = str;
        this.score = i;
    }

    // 请求成功回调
    @Override
    public final void a(String responseString) {
        dialog.dismiss();
        try {
            JSONObject response = new JSONObject(responseString);
            if (response.getInt("status") == 0) {
                UiUtil.showToast(activity, "评论成功");
                // Result shape: user {name, logo_url} from the current UserEntry, content {text,
                // score} from this handler, and create_at fixed to 刚刚, since no server time is
                // read.
                JSONObject result = new JSONObject();
                JSONObject user = new JSONObject();
                JSONObject content = new JSONObject();
                UserEntry userEntry = UserManager.getCurrentUser();
                user.put("name", userEntry.name);
                user.put("logo_url", userEntry.logoUrl);
                content.put("text", comment);
                content.put("score", score);
                result.put("user", user);
                result.put("content", content);
                result.put("create_at", "刚刚");
                Intent intent = new Intent();
                intent.putExtra("id", activity.targetId);
                intent.putExtra("comment", result.toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", response));
            }
        } catch (Exception e) {
            e.printStackTrace();
            UiUtil.showToast(activity, "评论失败");
        }finally {
            activity.submitEnabled = true;
        }
    }

    // 请求失败回调
    @Override
    public final void b(String responseString) {
        dialog.dismiss();
        UiUtil.showToast(activity, "评论失败");
        activity.submitEnabled = true;
    }
}
