/*
 * Closes the delete-reservation confirm dialog without taking any action;
 * DeleteReservationClickListener installs it as the dialog's cancel handler.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            DeleteReservationClickListener

final class CancelDeleteReservationClickListener
    implements android.view.View.OnClickListener
{

    CancelDeleteReservationClickListener(DeleteReservationClickListener deletereservationclicklistener, CommonDialog commondialog)
    {
        parent = deletereservationclicklistener;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    /**
     * The same dialog instance the matching confirm listener holds, so either button closes it.
     */
    final CommonDialog dialog;
    final DeleteReservationClickListener parent;
}
