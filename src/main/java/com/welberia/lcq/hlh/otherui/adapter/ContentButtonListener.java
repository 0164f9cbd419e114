package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welberia.lcq.hlh.R;

/**
 * Tab button "content" of the work's second header. The three tab buttons (content, fee, team)
 * each select their tab: the chosen button turns red with its underline shown, and the list is
 * rebuilt for that tab.
 */
final class ContentButtonListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ContentButtonListener(WorkDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // tab 0 = content
        selectTab(adapter, holder, 0);
    }

    /**
     * tab: 0 content, 1 team, 2 fee (the adapter's tabContent, tabTeam, tabFee).
     */
    static void selectTab(WorkDetailAdapter adapter, RecyclerView.ViewHolder holder, int tab) {
        WorkDetailAdapter.Header2ViewHolder header = (WorkDetailAdapter.Header2ViewHolder) holder;
        int red = adapter.context.getResources().getColor(R.color.primary_red);
        int black = adapter.context.getResources().getColor(R.color.black_text);
        header.workDetailBtnContent.setTextColor(tab == 0 ? red : black);
        header.workDetailBtnTeam.setTextColor(tab == 1 ? red : black);
        header.workDetailBtnFee.setTextColor(tab == 2 ? red : black);
        header.titleLine1.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        header.titleLine3.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        header.titleLine2.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        if (adapter.tab != tab) {
            adapter.tab = tab;
            adapter.notifyDataSetChanged();
        }
    }
}
