package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteServiceOrderDismissListener implements View.OnClickListener {
    final DeleteOrderListener owner;
    final CommonDialog dialog;

    DeleteServiceOrderDismissListener(DeleteOrderListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
