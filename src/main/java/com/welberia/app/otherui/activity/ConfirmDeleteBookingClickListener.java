/*
 * Carries out a confirmed booking delete: it calls the same cancelAppointment as the cancel-order
 * path, then closes the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            DeleteBookingClickListener

final class ConfirmDeleteBookingClickListener
    implements android.view.View.OnClickListener
{

    ConfirmDeleteBookingClickListener(DeleteBookingClickListener deletebookingclicklistener, CommonDialog commondialog)
    {
        parent = deletebookingclicklistener;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Reaches the activity through the parent listener's handler field.
        parent.handler.activity.cancelAppointment();
        dialog.dismiss();
    }

    final CommonDialog dialog;
    final DeleteBookingClickListener parent;
}
