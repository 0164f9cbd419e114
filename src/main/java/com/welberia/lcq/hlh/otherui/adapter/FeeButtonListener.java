package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tab button "fee" of the work's second header; see ContentButtonListener.
 */
final class FeeButtonListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;
    final RecyclerView.ViewHolder holder;

    FeeButtonListener(WorkDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // tab 2 = fee
        ContentButtonListener.selectTab(adapter, holder, 2);
    }
}
