package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelPayDismissListener implements View.OnClickListener {
    final CancelPayOrderClickListener owner;
    final CommonDialog dialog;

    CancelPayDismissListener(CancelPayOrderClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
