/*
 * A cancel handler for a CommonDialog in CreateOrderActivity. A click only dismisses the dialog
 * and leaves the activity's fields untouched.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CreateOrderCancelListener implements View.OnClickListener {
	final CreateOrderActivity activity;
	final CommonDialog dialog;

	CreateOrderCancelListener(CreateOrderActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
