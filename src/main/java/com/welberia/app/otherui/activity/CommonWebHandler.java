/*
 * Any message, whatever its what value, fetches the activity's url and passes the result to
 * CommonWebCallback, which reaches the activity through this handler.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welberia.lcq.hlh.net.HttpUtils;

final class CommonWebHandler extends Handler {
	final CommonWebActivity activity;

	CommonWebHandler(CommonWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		Log.i("==url==", activity.url);
		HttpUtils.get(activity.url, null, new CommonWebCallback(this));
    }
}
