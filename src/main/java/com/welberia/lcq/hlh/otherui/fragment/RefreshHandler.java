/*
 * Message handler for WorkAppointFragment that redraws its adapter on message code 1, the code
 * WorkListCallback sends through fragment.handler after refilling orders.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final WorkAppointFragment fragment;

    RefreshHandler(WorkAppointFragment workAppointFragment) {
        fragment = workAppointFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
