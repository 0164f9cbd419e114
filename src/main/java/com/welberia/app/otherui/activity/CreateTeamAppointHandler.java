package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 hides the form and shows the completion layout.
 */
final class CreateTeamAppointHandler extends Handler {
	final CreateTeamAppointActivity activity;

	CreateTeamAppointHandler(CreateTeamAppointActivity activity) {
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
