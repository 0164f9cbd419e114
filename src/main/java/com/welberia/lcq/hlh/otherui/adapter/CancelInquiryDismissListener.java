package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelInquiryDismissListener implements View.OnClickListener {
    final CancelInquiryClickListener owner;
    final CommonDialog dialog;

    CancelInquiryDismissListener(CancelInquiryClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
