/*
 * Drives the find-password verification-code countdown. Each message shows the seconds left and
 * schedules the next message one second later, until countdown reaches zero.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

import com.welberia.lcq.hlh.R;

/**
 * 找回密码的验证码倒计时：每秒走一次，走完后按钮恢复可点
 */
final class FindPassHandler extends Handler {
    final FindPassActivity activity;

    FindPassHandler(FindPassActivity findPassActivity) {
        this.activity = findPassActivity;
    }

    /**
     * Because dispatchMessage is overridden, any message counts as a tick. At 0 the button becomes
     * clickable again and countdown goes back to 60.
     */
    public final void dispatchMessage(Message msg) {
        if (activity.countdown > 0) {
            this.activity.vcodeButton.setText(this.activity.countdown + "秒后重新获取");
            this.activity.vcodeButton.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
            this.activity.countdown--;
            sendEmptyMessageDelayed(1, 1000);
        } else {
            this.activity.vcodeButton.setText("重新获取验证码");
            this.activity.vcodeButton.setTextColor(this.activity.getResources().getColor(R.color.primary_red));
            this.activity.vcodeButton.setClickable(true);
            this.activity.countdown = 60;
        }
    }
}
