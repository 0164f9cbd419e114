/*
 * Handles the payment result that AlipayPayTask posts as message 1 with the result string in obj.
 * The status read from that string picks one of three outcomes: a success toast plus a jump to the
 * order detail screen, a pending toast, or a failure toast.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welberia.lcq.hlh.util.UiUtil;

final class PayResultHandler extends Handler {
    final SubmitOrderActivity activity;

    PayResultHandler(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                // 9000: paid, 8000: result still being confirmed
                String resultStatus = new com.alipay.sdk.f.a.a_2(((String)message.obj)).a;
                // TextUtils.equals returns false for a null status, so a null matches neither code
                // and ends in the failure toast.
                if(TextUtils.equals(resultStatus, "9000")) {
                    UiUtil.showToast(this.activity, "支付成功");
                    // The order detail screen gets the activity's orderId under the "id" extra,
                    // and this activity is not finished here.
                    Intent intent = new Intent(this.activity, OrderDetailActivity.class);
                    intent.putExtra("id", this.activity.orderId);
                    this.activity.startActivity(intent);
                    return;
                }

                if(TextUtils.equals(resultStatus, "8000")) {
                    UiUtil.showToast(this.activity, "支付结果确认中");
                    return;
                }

                UiUtil.showToast(this.activity, "支付失败");
                return;
            }
            // Other message codes are ignored.
            default: {
                return;
            }
        }
    }
}
