/*
 * Shows a list of JSONObject entries in a RecyclerView with one extra row after them. getItemCount
 * and getItemViewType split positions the same way: an empty list gives a single empty-state row,
 * otherwise positions below items.size() are entries and the last is a footer. onCreateViewHolder
 * inflates a layout per type and onBindViewHolder repeats the split to pick which holder class to
 * cast to, so these methods must change together. The items list and the public loading and loaded
 * flags are shared with the caller and read at bind time.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CollectServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_HEADER marks only the empty-state row, never a row above the entries.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;

    /**
     * Held by reference, not copied, so the caller's changes to this list show once the
     * RecyclerView rebinds.
     */
    private ArrayList<JSONObject> items;
    /**
     * The caller sets this when no page is left to fetch. It is read only when the footer
     * is bound.
     */
    public boolean loading = false;
    /**
     * Read only when the list is empty: true hides the no-network layout of the empty-state row,
     * false shows it.
     */
    public boolean loaded = false;
    private LayoutInflater inflater;
    Context context;


    /**
     * The context must be an Activity, because onCreateViewHolder casts it for
     * ViewUtils.setStatusBarPadding on header and item rows.
     */
    public CollectServiceAdapter(ArrayList<JSONObject> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_HEADER: {
                View view = inflater.inflate(R.layout.item_no_data, parent, false);
                // Empty-state and entry rows get status-bar padding; the footer row does not.
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                vh = new NoDataViewHolder(view);
                break;
            }
            case TYPE_ITEM: {
                View view = inflater.inflate(R.layout.item_my_collect, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                vh = new ItemViewHolder(view);
                break;
            }
            case TYPE_BOTTOM: {
                View view = inflater.inflate(R.layout.home_item_bottom, parent, false);
                vh = new BottomViewHolder(view);
                break;
            }
        }
        // Stays null only for a type outside the three constants, which getItemViewType never
        // returns.
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts by position, matching getItemViewType: with 3 entries, positions 0 to 2 are
        // ItemViewHolder and 3 is BottomViewHolder; with none, position 0 is NoDataViewHolder.
        if (items.size() > 0) {
            int realPosition = position;
            if (position < items.size()) {
                // The pin count passes through Double.parseDouble and an int cast, so "12.0" shows
                // as 12, while a non-numeric value throws NumberFormatException out of this bind.
                JSONObject item = items.get(realPosition);
                ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.name", item));
                ((ItemViewHolder) holder).articleTvDesc.setText(DeviceUtil.getJsonValue("entry.category", item) + " • " + (int) Double.parseDouble(DeviceUtil.getJsonValue("entry.stats.pins", item)) + "人已收藏");
                // The click listener gets this adapter and the row's JSONObject.
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.cover.image_url", item), ((ItemViewHolder) holder).tandianIv);
                ((ItemViewHolder) holder).tandianListLay.setOnClickListener(
                        new ServiceItemClickListener(this,item));

            } else {
                // The footer shows only with more than six entries: 6 hide it, 7 show it.
                if (items.size() > 6) {
                    ((BottomViewHolder) holder).root.setVisibility(View.VISIBLE);
                    // While loading, the image view replaces the text; otherwise the text shows in
                    // gray.
                    if (loading) {
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.VISIBLE);
                    } else {
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomMore.setTextColor(context.getResources().getColor(R.color.gray_text));
                        ((BottomViewHolder) holder).homeBottomMore.setText("更多加载中...");
                    }
                } else {
                    ((BottomViewHolder) holder).root.setVisibility(View.GONE);
                }

            }
        } else {
            if (loaded) {
                ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.GONE);
            } else {
                ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.VISIBLE);
            }
        }
    }

    // a single empty-state row, or the items plus one footer row
    @Override
    public int getItemCount() {
        return items.size() == 0 ? 1 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past items.size() map to the footer, which getItemCount limits to
        // position items.size().
        return items.size() == 0 ? TYPE_HEADER : position < items.size() ? TYPE_ITEM : TYPE_BOTTOM;
    }


    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.root)
        RelativeLayout root;
        @Bind(R.id.home_bottom_more)
        TextView homeBottomMore;
        @Bind(R.id.home_bottom_iv)
        ImageView homeBottomIv;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tandian_iv)
        ImageView tandianIv;
        @Bind(R.id.arcticle_tv_time)
        TextView arcticleTvTime;
        @Bind(R.id.article_tv_title)
        TextView articleTvTitle;
        @Bind(R.id.article_tv_desc)
        TextView articleTvDesc;
        @Bind(R.id.tandian_list_lay)
        RelativeLayout tandianListLay;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks its views up with findViewById rather than ButterKnife, so a missing id leaves the
     * field null instead of failing when the holder is built.
     */
    final class NoDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout noNetworkLay;
        TextView noDataTv;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            noDataTv =(TextView)itemView.findViewById(R.id.no_data_tv);
            noNetworkLay = (LinearLayout)itemView.findViewById(R.id.dangqi_no_network_lay);
        }
    }


}
