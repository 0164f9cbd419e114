/*
 * On click, opens a confirm dialog for deleting a reservation, with confirm and cancel handlers
 * that share the new dialog. It is wired to the submit button when the status is 2.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteReservationClickListener
    implements android.view.View.OnClickListener
{

    DeleteReservationClickListener(ServiceAppointDetailHandler serviceappointdetailhandler)
    {
        handler = serviceappointdetailhandler;
    }

    @Override
    public final void onClick(View view)
    {
        CommonDialog dialog = new CommonDialog(handler.activity);
        // Uses the same strings as DeleteBookingClickListener. Only the listener classes differ.
        dialog.showConfirm("\u5220\u9664\u9884\u7EA6", "\u786E\u5B9A\u5220\u9664\u9884\u7EA6\uFF1F", "\u786E\u5B9A", "\u53D6\u6D88", new ConfirmDeleteReservationClickListener(this, dialog), new CancelDeleteReservationClickListener(this, dialog));
    }

    final ServiceAppointDetailHandler handler;
}
