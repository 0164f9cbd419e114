/*
 * A click listener that closes ConfirmOrderActivity by calling finish on every click.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class ConfirmOrderBackListener implements View.OnClickListener {
	final ConfirmOrderActivity activity;

	ConfirmOrderBackListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
