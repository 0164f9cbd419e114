/*
 * Lists search history strings in a RecyclerView with one footer row after them. getItemCount adds
 * one to the history size, and getItemViewType marks positions inside the list as type 0 and the
 * last position as type 1; onCreateViewHolder inflates an entry row or the footer for that type,
 * and onBindViewHolder fills it. A tap on an entry goes to a listener holding that entry's text,
 * and the footer, when history exists, offers clearing through another listener. The list is the
 * caller's own, held by reference.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.app.otherui.activity.SearchActivity;

import java.util.ArrayList;

public final class SearchHistoryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The owning SearchActivity also supplies the inflater, the padding target and the footer's
     * text colour resource.
     */
    SearchActivity activity;
    ArrayList<String> historyList;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(SearchActivity searchActivity, ArrayList<String> historyList) {
        this.activity = searchActivity;
        this.historyList = historyList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Example with history ["a", "b"]: positions 0 and 1 bind entry rows, and position 2 is
        // the footer, which gets the clear text and listener because the list isn't empty. With an
        // empty list, position 0 is the footer and shows the empty-history text with no listener
        // set.
        if (position < this.historyList.size()) {
            String history = this.historyList.get(position);
            ((ItemViewHolder) viewHolder).historyTv.setText(history);
            ((ItemViewHolder) viewHolder).historyLay.setOnClickListener(new SearchHistoryClickListener(this, history));
        } else if (this.historyList.size() == 0) {
            ((BottomViewHolder) viewHolder).homeBottomMore.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
            ((BottomViewHolder) viewHolder).homeBottomMore.setText("搜索记录为空");
        } else {
            ((BottomViewHolder) viewHolder).homeBottomMore.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
            ((BottomViewHolder) viewHolder).homeBottomMore.setText("清除搜索历史");
            ((BottomViewHolder) viewHolder).homeBottomMore.setOnClickListener(new ClearHistoryClickListener(this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types come from getItemViewType: 0 for a history entry and 1 for the footer; any other
        // value returns null.
        switch (viewType) {
            case 0:
                View historyView = this.inflater.inflate(R.layout.item_search_history, viewGroup, false);
                ViewUtils.setStatusBarPadding(historyView, this.activity);
                return new ItemViewHolder(historyView);
            case 1:
                View bottomView = this.inflater.inflate(R.layout.home_item_bottom, viewGroup, false);
                ViewUtils.setStatusBarPadding(bottomView, this.activity);
                return new BottomViewHolder(bottomView);
            default:
                return null;
        }
    }

    // History entries plus one footer row
    @Override
    public final int getItemCount() {
        return this.historyList.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Uses the same size check as onBindViewHolder, so a type-0 holder always meets an
        // in-range position and a type-1 holder always meets the footer position.
        return position < this.historyList.size() ? 0 : 1;
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_bottom_iv)
        ImageView homeBottomIv;
        @Bind(R.id.home_bottom_more)
        TextView homeBottomMore;
        @Bind(R.id.root)
        RelativeLayout root;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.history_lay)
        LinearLayout historyLay;
        @Bind(R.id.history_tv)
        TextView historyTv;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
