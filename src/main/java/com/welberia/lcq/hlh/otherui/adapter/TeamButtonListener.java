package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tab button "team" of the work's second header; see ContentButtonListener.
 */
final class TeamButtonListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;
    final RecyclerView.ViewHolder holder;

    TeamButtonListener(WorkDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // tab 1 = team
        ContentButtonListener.selectTab(adapter, holder, 1);
    }
}
