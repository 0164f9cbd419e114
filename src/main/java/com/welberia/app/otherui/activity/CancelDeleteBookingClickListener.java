/*
 * Closes the delete-booking confirm dialog without taking any action; DeleteBookingClickListener
 * installs it as the dialog's cancel handler.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            DeleteBookingClickListener

final class CancelDeleteBookingClickListener
    implements android.view.View.OnClickListener
{

    CancelDeleteBookingClickListener(DeleteBookingClickListener deletebookingclicklistener, CommonDialog commondialog)
    {
        parent = deletebookingclicklistener;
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
    final DeleteBookingClickListener parent;
}
