/*
 * Click listener that closes SortActivity by finishing it when its view is tapped.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class SortFinishClickListener implements View.OnClickListener {
    final SortActivity activity;

    SortFinishClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
