/*
 * Runs on a worker thread started by SubmitOrderHandler: it passes the order string to the a_2
 * call, logs what that returns, and posts the string to the activity's handler.
 */
package com.welberia.app.otherui.activity;

import android.os.Message;
import android.util.Log;

final class AlipayPayTask implements Runnable {
    final SubmitOrderActivity activity;
    final String orderInfo;

    AlipayPayTask(SubmitOrderActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        String payResult = new com.alipay.sdk.app.a_2(this.activity).a(this.orderInfo);
        Log.v("result", payResult);
        Message message = new Message();
        message.what = 1;
        message.obj = payResult;
        // A message whose what is 1, with the result string in obj, is the case PayResultHandler
        // acts on; sending it through the handler moves the result off this worker thread.
        this.activity.handler.sendMessage(message);
    }
}
