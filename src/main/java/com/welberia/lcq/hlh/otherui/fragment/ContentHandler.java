/*
 * Handler bound to ContentFragment whose handleMessage reads the message code and does nothing
 * more with it.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.os.Handler;
import android.os.Message;

final class ContentHandler extends Handler {
    final ContentFragment fragment;

    ContentHandler(ContentFragment contentFragment)
    {
        fragment = contentFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
    }
}
