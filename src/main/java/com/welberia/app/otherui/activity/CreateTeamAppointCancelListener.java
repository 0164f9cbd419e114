/*
 * A cancel handler for a CommonDialog shown by CreateTeamAppointActivity. Clicking only dismisses
 * the dialog and leaves the activity's phone value unchanged.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CreateTeamAppointCancelListener implements View.OnClickListener {
	final CreateTeamAppointActivity activity;
	final CommonDialog dialog;

	CreateTeamAppointCancelListener(CreateTeamAppointActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
