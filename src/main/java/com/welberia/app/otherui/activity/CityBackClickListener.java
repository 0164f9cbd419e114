/*
 * Click listener that closes CityActivity by finishing it and keeps no state of its own.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class CityBackClickListener implements View.OnClickListener {
    final CityActivity activity;

    CityBackClickListener(CityActivity cityActivity) {
        this.activity = cityActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
