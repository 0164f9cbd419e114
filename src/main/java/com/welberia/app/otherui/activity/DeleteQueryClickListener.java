/*
 * On click, opens a confirm dialog for deleting a query, with confirm and cancel handlers that
 * share the new dialog. It is wired to the header link when the status is 1.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteQueryClickListener
    implements android.view.View.OnClickListener
{

    DeleteQueryClickListener(ServiceAppointDetailHandler serviceappointdetailhandler)
    {
        handler = serviceappointdetailhandler;
    }

    @Override
    public final void onClick(View view)
    {
        CommonDialog dialog = new CommonDialog(handler.activity);
        // A fresh dialog is built on each click. The confirm side ends in the activity's
        // cancelAppointment.
        dialog.showConfirm("\u5220\u9664\u67E5\u8BE2", "\u786E\u5B9A\u5220\u9664\u67E5\u8BE2\uFF1F", "\u786E\u5B9A", "\u53D6\u6D88", new ConfirmDeleteQueryClickListener(this, dialog), new CancelDeleteQueryClickListener(this, dialog));
    }

    final ServiceAppointDetailHandler handler;
}
