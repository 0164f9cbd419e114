package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * Cancel button of the "取消查询" dialog: closes it and keeps the query.
 */
final class CancelDismissClickListener implements View.OnClickListener {
    final CancelOrderClickListener owner;
    final CommonDialog dialog;

    CancelDismissClickListener(CancelOrderClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
