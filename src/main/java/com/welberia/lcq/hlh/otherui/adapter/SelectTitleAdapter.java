/*
 * RecyclerView adapter for a column of titles, each a ShareConfig whose enabled flag marks the
 * current one. The constructor enables the first item, binding paints enabled rows white and the
 * rest gray, and each row's click goes to SelectTitleClickListener, which moves the enabled flag
 * and switches the visible fragment in the shared FragmentManager. refresh redraws both this list
 * and the option adapter of every fragment in that manager.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.otherui.fragment.SelectListFragment;
import com.welberia.lcq.hlh.widgets.InterceptRelativeLayout;

import java.util.ArrayList;

public final class SelectTitleAdapter extends RecyclerView.Adapter {

    ArrayList<ShareConfig> items;
    FragmentManager fragmentManager;
    private Context context;
    private LayoutInflater inflater;

    public SelectTitleAdapter(ArrayList<ShareConfig> itemsData, Context context, FragmentManager fragmentManager) {
        this.items = itemsData;
        this.fragmentManager = fragmentManager;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // With an empty list nothing is enabled; otherwise the first title starts highlighted,
        // while the other items keep whatever enabled flag they already carry.
        if (itemsData.size() > 0) {
            items.get(0).enabled = true;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selcet_title, parent, false);
        ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);

        return new SelectTitleViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectTitleViewHolder viewHolder = ((SelectTitleViewHolder) holder);

        final ShareConfig item = items.get(position);
        // The label text is read from the item's imageUrl field, not title; title serves as the
        // fragment tag in SelectTitleClickListener.
        viewHolder.titleText.setText(item.imageUrl);
        // Gray is set first so a recycled holder that was last highlighted is reset before the
        // enabled check.
        viewHolder.layout.setBackgroundResource(R.color.gray_bg);
        viewHolder.titleText.setBackgroundResource(R.color.gray_bg);
        if (item.enabled) {
            viewHolder.layout.setBackgroundResource(R.color.white);
            viewHolder.titleText.setBackgroundResource(R.color.white);
        }
        viewHolder.layout.setOnClickListener(new SelectTitleClickListener(this, item));

    }

    public final void refresh() {
        this.notifyDataSetChanged();
        // Every fragment held by fragmentManager is cast to SelectListFragment, so the manager
        // must hold only those for this loop to finish.
        for (Fragment fragment : fragmentManager.getFragments()) {
            ((SelectListFragment) fragment).adapter.notifyDataSetChanged();
        }
    }


    final class SelectTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public LinearLayout underline;
        public InterceptRelativeLayout layout;

        public SelectTitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_select_title);
            underline = (LinearLayout) itemView.findViewById(R.id.item_select_title_underline);
            layout =(InterceptRelativeLayout) itemView.findViewById(R.id.item_select_lay);
            RelativeLayout.LayoutParams underlineparams = (RelativeLayout.LayoutParams)
                    underline.getLayoutParams();
            // Clears all four underline margins in code, overriding whatever the item layout sets.
            underlineparams.setMargins(0, 0, 0, 0);
            underline.setLayoutParams(underlineparams);

        }
    }
}
