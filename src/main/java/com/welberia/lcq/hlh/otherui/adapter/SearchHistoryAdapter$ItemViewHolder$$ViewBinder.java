/*
 * Binds the search-history row holder's text view and clickable layout by id when the holder is
 * built, failing with the field name if either is missing, and nulls both on unbind.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class SearchHistoryAdapter$ItemViewHolder$$ViewBinder<T extends SearchHistoryAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.historyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_tv, "field 'historyTv'"), R.id.history_tv, "field 'historyTv'");
        holder.historyLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.history_lay, "field 'historyLay'"), R.id.history_lay, "field 'historyLay'");
    }

    @Override
    public void unbind(T holder) {
        holder.historyTv = null;
        holder.historyLay = null;
    }
}
