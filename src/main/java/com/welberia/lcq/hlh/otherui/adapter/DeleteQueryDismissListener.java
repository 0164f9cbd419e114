package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteQueryDismissListener implements View.OnClickListener {
    final DeleteQueryListener owner;
    final CommonDialog dialog;

    DeleteQueryDismissListener(DeleteQueryListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
