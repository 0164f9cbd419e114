/*
 * Carries out a confirmed reservation delete: it calls the activity's cancelAppointment, then
 * closes the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            DeleteReservationClickListener

final class ConfirmDeleteReservationClickListener
    implements android.view.View.OnClickListener
{

    ConfirmDeleteReservationClickListener(DeleteReservationClickListener deletereservationclicklistener, CommonDialog commondialog)
    {
        parent = deletereservationclicklistener;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Reaches the activity through the parent listener's handler field.
        parent.handler.activity.cancelAppointment();
        // The dialog is dismissed only after cancelAppointment returns.
        dialog.dismiss();
    }

    final CommonDialog dialog;
    final DeleteReservationClickListener parent;
}
