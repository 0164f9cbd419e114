/*
 * Carries out a confirmed order cancel: it calls the activity's cancelAppointment, then closes the
 * dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            CancelOrderClickListener

final class ConfirmCancelOrderClickListener
    implements android.view.View.OnClickListener
{

    ConfirmCancelOrderClickListener(CancelOrderClickListener cancelorderclicklistener, CommonDialog commondialog)
    {
        parent = cancelorderclicklistener;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Reaches the ServiceAppointDetailActivity in two hops, through the parent listener and
        // then its handler.
        parent.parentHandler.activity.cancelAppointment();
        // The dialog is dismissed only after cancelAppointment returns.
        dialog.dismiss();
    }

    final CommonDialog dialog;
    final CancelOrderClickListener parent;
}
