/*
 * Click handler for the confirm button. It runs the caller's listener with the clicked view, then
 * dismisses the LoginSession dialog.
 */
package com.welberia.lcq.hlh.lib.wheelchoose;

import android.view.View;

/**
 * 确定按钮：先交给调用方的监听，再关掉对话框
 */
public final class ChooseDialogOkListener implements View.OnClickListener {
    final LoginSession session;
    final View.OnClickListener listener;

    public ChooseDialogOkListener(LoginSession session, View.OnClickListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // If the caller's listener throws, the dismiss below is never reached.
        this.listener.onClick(v);
        this.session.dialog.dismiss();
    }
}
