/*
 * Shows the sort choices held in a ShareConfig, whose three maps share keys: intExtras gives each
 * key's row, stringExtras its label, and booleanExtras whether it is chosen. The row count comes
 * from stringExtras, so intExtras values are expected to run from 0 to that size minus one. Taps
 * go to SortItemClickListener, which rewrites booleanExtras and refreshes this adapter.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberia.app.otherui.activity.SortActivity;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.bean.ShareConfig;

/**
 * 排序选项列表：行的顺序取intExtras里的序号，文字取stringExtras，选中的一项显示勾
 */
public final class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ShareConfig sortOption;
    SortActivity activity;
    private LayoutInflater inflater;

    public SortAdapter(ShareConfig sortOption, SortActivity activity) {
        this.sortOption = sortOption;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortViewHolder(inflater.inflate(R.layout.item_selcet_title, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortViewHolder viewHolder = (SortViewHolder) holder;
        // Each bind scans every key for the one placed at this position. With keys mapped to 0, 1
        // and 2, binding row 1 applies only the key whose intExtras value is 1.
        for (String key : sortOption.intExtras.keySet()) {
            if (position == sortOption.intExtras.get(key)) {
                viewHolder.titleText.setText(sortOption.stringExtras.get(key));
                // A missing or false flag counts as not chosen. Only Boolean.TRUE shows the tick
                // and the red text.
                if (Boolean.TRUE.equals(sortOption.booleanExtras.get(key))) {
                    viewHolder.chooseIcon.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.primary_red));
                } else {
                    viewHolder.chooseIcon.setVisibility(View.GONE);
                    viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.black_text));
                }
                // A fresh listener is set on every bind, so a recycled row does not keep the key
                // of the row it showed before.
                viewHolder.layout.setOnClickListener(new SortItemClickListener(this, key));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return sortOption.stringExtras.size();
    }

    final class SortViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView chooseIcon;
        RelativeLayout layout;

        public SortViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_select_title);
            chooseIcon = (ImageView) itemView.findViewById(R.id.item_select_iv_choose);
            layout = (RelativeLayout) itemView.findViewById(R.id.item_select_lay);
        }
    }
}
