package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 swaps the appointment form for the completion layout.
 */
final class CreateServiceAppointHandler extends Handler {
	final CreateServiceAppointActivity activity;

	CreateServiceAppointHandler(CreateServiceAppointActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.completeLay.setVisibility(0);
			activity.appointLay.setVisibility(8);
			break;
		default:
			break;
		}
    }
}
