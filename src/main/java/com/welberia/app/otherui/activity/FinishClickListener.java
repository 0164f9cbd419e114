/*
 * Click listener that closes the skin screen by finishing SkinActivity, whatever view was tapped.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final SkinActivity activity;

    FinishClickListener(SkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
