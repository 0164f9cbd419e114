/*
 * Runs the resend-code countdown on RegisterActivity's button. Each dispatched message shows the
 * seconds left and re-posts itself one second later, until the shared countdown field reaches 0.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

import com.welberia.lcq.hlh.R;

final class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    /**
     * dispatchMessage is overridden, so every message runs this logic whatever its what value. For
     * example, starting at 3, the button reads 3, 2 and 1 over three seconds, and the fourth
     * message resets it.
     */
    public final void dispatchMessage(Message msg) {
        if (activity.countdown > 0) {
            this.activity.sendVcodeButton.setText(this.activity.countdown + "秒后重新获取");
            this.activity.sendVcodeButton.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
            this.activity.countdown--;
            sendEmptyMessageDelayed(1, 1000);
        } else {
            this.activity.sendVcodeButton.setText("重新获取验证码");
            this.activity.sendVcodeButton.setTextColor(this.activity.getResources().getColor(R.color.primary_red));
            this.activity.sendVcodeButton.setClickable(true);
            // Only this branch makes the button clickable again. Resetting to 60 readies the next
            // run.
            this.activity.countdown = 60;
        }
    }
}
