/*
 * After every edit, sets the activity's msg text to how many of 140 characters remain.
 */
package com.welberia.app.otherui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入个性签名时更新剩余字数
 */
final class TextLimitWatcher implements TextWatcher {
    final UserTagActivity activity;

    TextLimitWatcher(UserTagActivity userTagActivity) {
        this.activity = userTagActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Example: 100 characters show 40; text longer than 140 gives a negative number, so 150
        // shows -10.
        this.activity.msg.setText("还可输入" + (140 - s.length()) + "个字");
    }
}
