/*
 * RecyclerView adapter listing the options held in one ShareConfig. The row count comes from
 * stringExtras, and each bound position is matched to an option key through intExtras, whose
 * values are row positions; that key then supplies the label from stringExtras and the checked
 * state from booleanExtras. Each row's click goes to SelectOptionClickListener, which edits
 * booleanExtras and redraws the list.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;

public final class SelectOptionAdapter extends RecyclerView.Adapter {

    ShareConfig selectBean;
    Context context;
    private LayoutInflater inflater;

    public SelectOptionAdapter(ShareConfig selectBean, Context context) {
        this.selectBean = selectBean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selcet_title, parent, false);
        SelectOptionViewHolder viewHolder = new SelectOptionViewHolder(view);

        // The context is cast to Activity here, so the adapter must be built with an Activity.
        ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return selectBean.stringExtras.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectOptionViewHolder viewHolder = ((SelectOptionViewHolder) holder);
        // Scans every key: with intExtras {"a":0, "b":1}, position 1 binds key "b". A position no
        // key maps to keeps the recycled holder's old content, and each matched key must also have
        // a booleanExtras entry for the unboxing below.
        for (String key : selectBean.intExtras.keySet()) {
            if (position == selectBean.intExtras.get(key)) {
                viewHolder.titleText.setText(selectBean.stringExtras.get(key));
                // Hidden first so a recycled holder that showed a checked icon is reset when this
                // option is unchecked.
                viewHolder.chooseIcon.setVisibility(View.GONE);
                if (selectBean.booleanExtras.get(key)) {
                    viewHolder.chooseIcon.setVisibility(View.VISIBLE);
                }
                viewHolder.layout.setOnClickListener(new SelectOptionClickListener(this, key));
            }
        }

    }

    final class SelectOptionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView chooseIcon;
        public RelativeLayout layout;

        public SelectOptionViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_select_title);
            chooseIcon = (ImageView) itemView.findViewById(R.id.item_select_iv_choose);
            layout = (RelativeLayout) itemView.findViewById(R.id.item_select_lay);
        }
    }
}
