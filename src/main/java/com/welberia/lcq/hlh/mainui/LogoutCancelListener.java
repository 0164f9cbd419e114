/*
 * Click handler that only dismisses the given CommonDialog, leaving the stored login and the
 * fragment's views as they are.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class LogoutCancelListener implements View.OnClickListener {
    final com.welberia.lcq.hlh.mainui.UserFragment userFragment;
    final CommonDialog dialog;

    LogoutCancelListener(com.welberia.lcq.hlh.mainui.UserFragment userFragment, CommonDialog dialog) {
        this.userFragment = userFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
