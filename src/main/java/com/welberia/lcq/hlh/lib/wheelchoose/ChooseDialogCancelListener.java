/*
 * Click handler that dismisses the dialog held in the shared LoginSession and does nothing else.
 */
package com.welberia.lcq.hlh.lib.wheelchoose;

import android.view.View;

/**
 * 只关掉对话框
 */
public final class ChooseDialogCancelListener implements View.OnClickListener {
    final LoginSession session;

    public ChooseDialogCancelListener(LoginSession session) {
        this.session = session;
    }

    @Override
    public final void onClick(View v) {
        this.session.dialog.dismiss();
    }
}
