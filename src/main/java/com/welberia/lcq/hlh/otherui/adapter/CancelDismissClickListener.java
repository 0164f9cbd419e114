package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * Cancel button of a row's confirm dialog ("取消查询", "删除询价", …): closes it and keeps the row.
 */
final class CancelDismissClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    CancelDismissClickListener(View.OnClickListener owner, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
