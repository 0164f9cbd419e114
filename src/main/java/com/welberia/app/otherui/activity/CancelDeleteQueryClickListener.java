/*
 * Closes the delete-query confirm dialog without taking any action; DeleteQueryClickListener
 * installs it as the dialog's cancel handler.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            DeleteQueryClickListener

final class CancelDeleteQueryClickListener
    implements android.view.View.OnClickListener
{

    CancelDeleteQueryClickListener(DeleteQueryClickListener deletequeryclicklistener, CommonDialog commondialog)
    {
        parent = deletequeryclicklistener;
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
    final DeleteQueryClickListener parent;
}
