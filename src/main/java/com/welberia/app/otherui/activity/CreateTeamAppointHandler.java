/*
 * Message 0 marks the team appointment as done by showing completeLay and hiding appointLay in
 * CreateTeamAppointActivity. Any other what value does nothing.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

final class CreateTeamAppointHandler extends Handler {
	final CreateTeamAppointActivity activity;

	CreateTeamAppointHandler(CreateTeamAppointActivity activity) {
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
