// Stand-in for the Alipay SDK's PayTask (scrambled com.alipay.sdk.app.a_2): no payment can be made here, so a(orderInfo) answers as a user cancel (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class a_2 {
    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public String a(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
