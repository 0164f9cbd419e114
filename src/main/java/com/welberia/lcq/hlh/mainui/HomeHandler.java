/*
 * Notifies the home fragment's adapter when message code 1 arrives, which HomeResponseHandler
 * sends after it refills the ads and work lists. Every other code is ignored.
 */
package com.welberia.lcq.hlh.mainui;

import android.os.Handler;
import android.os.Message;

final class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.fragment.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
