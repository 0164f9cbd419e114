/*
 * Handler that redraws ServiceAppointFragment's adapter when it gets message 1; other message
 * codes are ignored.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.os.Handler;
import android.os.Message;

final class ServiceAppointHandler extends Handler {
    final ServiceAppointFragment fragment;

    ServiceAppointHandler(ServiceAppointFragment serviceappointfragment) {
        // The no-argument super() binds the handler to the looper of the constructing thread, here
        // the fragment's field initializer.
        super();
        fragment = serviceappointfragment;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: // list data was replaced
                fragment.adapter.notifyDataSetChanged();
                break;
        }
    }
}
