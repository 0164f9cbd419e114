/*
 * Accepts the text typed into a CommonDialog as the order contact, hides the soft keyboard and
 * closes the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CreateOrderConfirmListener implements View.OnClickListener {
	final CreateOrderActivity activity;
	final CommonDialog dialog;

	CreateOrderConfirmListener(CreateOrderActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		activity.postOrderTvContact.setText(dialog.editText.getText());
		// contact is read back from the TextView, so it holds exactly what the label shows after
		// setText.
		activity.contact = activity.postOrderTvContact.getText().toString();
		((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		dialog.dismiss();
	}
}
