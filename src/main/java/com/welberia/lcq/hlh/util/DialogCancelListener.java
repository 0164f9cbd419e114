/*
 * Dismisses the CommonDialog stored in the clicked view's tag; a tag of another type throws
 * ClassCastException and a null tag throws NullPointerException.
 */
package com.welberia.lcq.hlh.util;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DialogCancelListener implements View.OnClickListener {
    final UpdateManager manager;

    DialogCancelListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = (CommonDialog) v.getTag();
        dialog.dismiss();
    }
}
