package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class TeamAppointCancelDismissListener implements View.OnClickListener {
    final TeamAppointCancelClickListener owner;
    final CommonDialog dialog;

    TeamAppointCancelDismissListener(TeamAppointCancelClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
