/*
 * Closes the name dialog, then posts the trimmed text of the edit field as the new name along with
 * the user's token. A loading dialog stays up until the SaveUserInfoCallback it is passed to
 * dismisses it.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 昵称对话框的保存按钮：关掉对话框，提交输入的昵称
 */
final class SaveNameClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    final EditText edit;

    SaveNameClickListener(UserInfoActivity userInfoActivity, EditText edit) {
        this.activity = userInfoActivity;
        this.edit = edit;
    }

    @Override
    public final void onClick(View v) {
        // CommonDialog tags its buttons with the dialog itself
        ((CommonDialog) v.getTag()).dismiss();
        Map<String, String> maps = new HashMap<String, String>();
        // trim() drops leading and trailing spaces, so "  abc " is sent as "abc" and an all-space
        // entry is sent as an empty string.
        maps.put("value", this.edit.getText().toString().trim());
        maps.put("auth_token", this.activity.appContext.getToken());
        Dialog dialog = UiUtil.showLoadingDialog(this.activity, "提交中，请稍后...");
        HttpUtils.post("https://api.app.example/2/api/member/modify/name", maps, new SaveUserInfoCallback(this.activity, dialog));
    }
}
