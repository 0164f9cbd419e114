/*
 * Back-button listener for MyOrderActivity. A click finishes the activity, which returns to the
 * screen that opened it.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class MyOrderBackClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderBackClickListener(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
