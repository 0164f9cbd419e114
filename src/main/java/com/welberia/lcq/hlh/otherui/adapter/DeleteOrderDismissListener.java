package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteOrderDismissListener implements View.OnClickListener {
    final DeleteOrderClickListener owner;
    final CommonDialog dialog;

    DeleteOrderDismissListener(DeleteOrderClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
