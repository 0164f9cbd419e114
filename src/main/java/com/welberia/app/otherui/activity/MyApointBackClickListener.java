/*
 * Back-button listener for MyApointActivity. A click finishes the activity, which returns to the
 * screen that opened it.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class MyApointBackClickListener implements View.OnClickListener {
    final MyApointActivity activity;

    MyApointBackClickListener(MyApointActivity myApointActivity) {
        this.activity = myApointActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
