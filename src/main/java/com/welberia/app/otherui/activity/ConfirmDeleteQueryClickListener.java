/*
 * Carries out a confirmed query delete: it calls the activity's cancelAppointment, then closes the
 * dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            DeleteQueryClickListener

final class ConfirmDeleteQueryClickListener
    implements android.view.View.OnClickListener
{

    ConfirmDeleteQueryClickListener(DeleteQueryClickListener deletequeryclicklistener, CommonDialog commondialog)
    {
        parent = deletequeryclicklistener;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view)
    {
        // The same call the cancel-order and other delete confirms make; the activity decides what
        // it does.
        parent.handler.activity.cancelAppointment();
        dialog.dismiss();
    }

    final CommonDialog dialog;
    final DeleteQueryClickListener parent;
}
