/*
 * Shows a row of text options from btn_time. The option at selectedIndex is drawn red with a frame
 * and a flag icon, and the rest are gray. Each bind gives the row an OptionClickListener with its
 * position, which moves selectedIndex there and redraws the list, so only one option is marked at
 * a time.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

import java.util.ArrayList;

/**
 * A row of single-choice options (wedding dates or budgets); selectedIndex is -1 until one is
 * tapped.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    ArrayList<String> options;
    Context context;
    LayoutInflater inflater;
    /**
     * Public so callers can read the choice. -1 matches no position, so nothing is marked until a
     * tap.
     */
    public int selectedIndex = -1;

    public OptionAdapter(ArrayList<String> options, Context context) {
        this.options = options;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(inflater.inflate(R.layout.btn_time, parent, false));
    }

    @Override
    public final void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.timeTv.setText(options.get(position));
        if (position == selectedIndex) {
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.primary_red));
            holder.timeTv.setBackgroundResource(R.drawable.biankuang_primery);
            holder.ivFlag.setVisibility(View.VISIBLE);
        } else {
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.gray_text));
            holder.timeTv.setBackgroundResource(R.drawable.frame_btn);
            holder.ivFlag.setVisibility(View.GONE);
        }
        // The listener keeps this bind's position. For example, tapping position 2 while
        // selectedIndex is 0 sets it to 2, and the rebind draws row 0 gray.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return options.size();
    }

    final class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        ImageView ivFlag;

        public OptionViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            ivFlag = (ImageView) itemView.findViewById(R.id.iv_flag);
        }
    }
}
