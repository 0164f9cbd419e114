/*
 * Refreshes CityActivity's city adapter on what 1, which CityListCallback posts after rebuilding
 * the city list or after a parse failure. Other codes do nothing.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

final class CityHandler extends Handler {
    final CityActivity activity;

    CityHandler(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.cityAdapter.refresh();
                break;
        }
    }
}
