/*
 * A Handler bound to a WorksFragment; handleMessage switches on msg.what with no cases, so it
 * takes no action for any message.
 */
package com.welberia.lcq.hlh.mainui;

import android.os.Handler;
import android.os.Message;

final class WorksHandler extends Handler {
    final WorksFragment fragment;

    WorksHandler(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }
}
