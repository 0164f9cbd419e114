/*
 * Handler for ServiceListActivity whose only message, 0, starts the pull-to-refresh on mPtrLayout;
 * any other message is ignored.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

final class ServiceListHandler extends Handler {
    final ServiceListActivity activity;

    ServiceListHandler(ServiceListActivity serviceListActivity) {
        super();
        activity = serviceListActivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            // autoRefresh is the ptr library call that triggers the refresh without a pull
            // gesture.
            activity.mPtrLayout.autoRefresh();
            break;
        }
    }
}
