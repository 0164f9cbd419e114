/*
 * Posts the province and city that the activity currently holds as one value, together with the
 * user's token. A loading dialog is shown, and the SaveUserInfoCallback it is passed to dismisses
 * it.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.view.View;

import com.welberia.lcq.hlh.lib.wheelchoose.LoginSession;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 城市对话框的确定按钮：提交滚轮上选中的省和市（对话框由ChooseDialogOkListener关掉）
 */
final class SaveLocationClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    final LoginSession session;

    SaveLocationClickListener(UserInfoActivity userInfoActivity, LoginSession session) {
        this.activity = userInfoActivity;
        this.session = session;
    }

    @Override
    public final void onClick(View v) {
        Map<String, String> maps = new HashMap<String, String>();
        // Province and city are joined by a single space; for example "A" and "B" are sent as "A
        // B".
        maps.put("value", this.activity.provinceName + " " + this.activity.cityName);
        maps.put("auth_token", this.activity.appContext.getToken());
        Dialog dialog = UiUtil.showLoadingDialog(this.activity, "提交中，请稍后...");
        HttpUtils.post("https://api.app.example/2/api/member/modify/location", maps, new SaveUserInfoCallback(this.activity, dialog));
    }
}
