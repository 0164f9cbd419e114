/*
 * Dismisses the CommonDialog held in the clicked view's tag, and needs no UpdateManager.
 */
package com.welberia.lcq.hlh.util;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

public final class DialogCloseListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        CommonDialog dialog = (CommonDialog) v.getTag();
        dialog.dismiss();
    }
}
