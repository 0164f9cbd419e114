/*
 * On message 0, switches CreateServiceAppointActivity from the appointment form to the completion
 * layout by showing completeLay and hiding appointLay. Other message codes are ignored.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

final class CreateServiceAppointHandler extends Handler {
	final CreateServiceAppointActivity activity;

	CreateServiceAppointHandler(CreateServiceAppointActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.completeLay.setVisibility(View.VISIBLE);
			activity.appointLay.setVisibility(View.GONE);
			break;
		default:
			break;
		}
    }
}
