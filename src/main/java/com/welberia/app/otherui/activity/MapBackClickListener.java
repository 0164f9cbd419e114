/*
 * Back-button listener for MapActivity. A click finishes the activity, which returns to the screen
 * that opened it.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class MapBackClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapBackClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
