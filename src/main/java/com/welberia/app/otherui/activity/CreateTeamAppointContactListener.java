/*
 * Takes the text typed into the dialog as the contact phone. The label is set first and phone is
 * read back from it, then the dialog closes.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CreateTeamAppointContactListener implements View.OnClickListener {
	final CreateTeamAppointActivity activity;
	final CommonDialog dialog;

	CreateTeamAppointContactListener(CreateTeamAppointActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		activity.postOrderTvContact.setText(dialog.editText.getText());
		activity.phone = activity.postOrderTvContact.getText().toString();
		dialog.dismiss();
	}
}
