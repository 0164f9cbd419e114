/*
 * On click, opens a confirm dialog for cancelling a pending query. The dialog's confirm and cancel
 * handlers both receive this listener and the new dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelOrderClickListener
    implements android.view.View.OnClickListener
{

    CancelOrderClickListener(ServiceAppointDetailHandler serviceappointdetailhandler)
    {
        parentHandler = serviceappointdetailhandler;
    }

    @Override
    public final void onClick(View view)
    {
        CommonDialog dialog = new CommonDialog(parentHandler.activity);
        // A fresh CommonDialog is built on each click. The confirm side reaches cancelAppointment
        // through parentHandler.
        dialog.showConfirm("\u53D6\u6D88\u9884\u7EA6", "\u786E\u5B9A\u53D6\u6D88\u9884\u7EA6\uFF1F", "\u786E\u5B9A", "\u53D6\u6D88", new ConfirmCancelOrderClickListener(this, dialog), new CancelDialogClickListener(this, dialog));
    }

    /**
     * Exposed to ConfirmCancelOrderClickListener, which uses it to reach the activity.
     */
    final ServiceAppointDetailHandler parentHandler;
}
