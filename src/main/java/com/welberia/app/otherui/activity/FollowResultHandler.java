/*
 * Handler that shows a short toast for a follow result: what 1 reports a successful follow, 2 an
 * unfollow and 3 a failed follow, and any other what is ignored.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FollowResultHandler extends Handler {
    final SettingActivity activity;

    FollowResultHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                Toast.makeText(this.activity, "关注“示例公众号”成功", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                Toast.makeText(this.activity, "取消关注“示例公众号", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                // As the last case it ends the switch without a break.
                Toast.makeText(this.activity, "关注“示例公众号”失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
