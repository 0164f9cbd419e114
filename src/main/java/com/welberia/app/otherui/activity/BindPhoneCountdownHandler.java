/*
 * Runs the bind-phone verification-code countdown by posting itself a message every second and
 * rewriting the button label from the activity's countdownSeconds until it reaches zero.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

import com.welberia.lcq.hlh.R;

/**
 * 绑定手机的验证码倒计时：每秒走一次，走完后按钮恢复可点
 */
final class BindPhoneCountdownHandler extends Handler {
    final BindPhoneActivity activity;

    BindPhoneCountdownHandler(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    /**
     * Every message lands here, whatever its what value. Starting from 60, sixty ticks show 60
     * down to 1. The next tick restores the button and resets the counter to 60 for another
     * request.
     */
    public final void dispatchMessage(Message msg) {
        if (activity.countdownSeconds > 0) {
            this.activity.vcodeButton.setText(this.activity.countdownSeconds + "秒后重新获取");
            this.activity.vcodeButton.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
            this.activity.countdownSeconds--;
            sendEmptyMessageDelayed(1, 1000);
        } else {
            this.activity.vcodeButton.setText("重新获取验证码");
            this.activity.vcodeButton.setTextColor(this.activity.getResources().getColor(R.color.primary_red));
            this.activity.vcodeButton.setClickable(true);
            this.activity.countdownSeconds = 60;
        }
    }
}
