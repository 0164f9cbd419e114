/*
 * Click listener built with a ServiceListActivity whose onClick ignores every click.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final ServiceListActivity activity;

    NoOpClickListener(ServiceListActivity serviceListActivity) {
        activity = serviceListActivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
