package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteExpiredDismissListener implements View.OnClickListener {
    final DeleteExpiredOrderClickListener owner;
    final CommonDialog dialog;

    DeleteExpiredDismissListener(DeleteExpiredOrderClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
