package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class TeamAppointDeleteDismissListener implements View.OnClickListener {
    final TeamAppointDeleteClickListener owner;
    final CommonDialog dialog;

    TeamAppointDeleteDismissListener(TeamAppointDeleteClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
