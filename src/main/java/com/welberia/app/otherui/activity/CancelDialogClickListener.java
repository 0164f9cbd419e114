/*
 * Closes the cancel-order confirm dialog without cancelling anything; CancelOrderClickListener
 * installs it as the dialog's cancel handler.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            CancelOrderClickListener

final class CancelDialogClickListener
    implements android.view.View.OnClickListener
{

    CancelDialogClickListener(CancelOrderClickListener cancelorderclicklistener, CommonDialog commondialog)
    {
        parent = cancelorderclicklistener;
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
    final CancelOrderClickListener parent;
}
