/*
 * For every message RongIMClient delivers, sends an empty message with code 0 to the main
 * activity's handler and returns false. Neither argument is read.
 */
package com.welberia.lcq.hlh.mainui;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener {
    final MainActivity activity;

    MessageReceiveListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onReceived(Message message, int i) {
        activity.handler.sendEmptyMessage(0);
        return false;
    }
}
