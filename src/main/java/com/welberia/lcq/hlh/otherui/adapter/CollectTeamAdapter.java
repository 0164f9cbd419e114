/*
 * Shows a list of JSONObject entries in a RecyclerView with one extra row after them. getItemCount
 * and getItemViewType share one position split: an empty list gives a single empty-state row,
 * otherwise positions below items.size() are entries and the next is a footer. onBindViewHolder
 * repeats that split to choose which holder class to cast to, so all three must change together.
 * The caller owns the items list and sets the public loading and loaded flags, which take effect
 * on the next bind.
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

public final class CollectTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;

    /**
     * Held by reference, not copied; the caller's edits appear after the RecyclerView rebinds.
     */
    private ArrayList<JSONObject> items;
    /**
     * Read only while binding the footer with more than six entries: true shows the image view,
     * false the gray text.
     */
    public boolean loading = false;
    /**
     * Read only for an empty list: true hides the no-network layout, false shows it.
     */
    public boolean loaded = false;
    private LayoutInflater inflater;
    Context context;


    /**
     * context must be an Activity, because onCreateViewHolder casts it for status-bar padding on
     * empty-state and entry rows.
     */
    public CollectTeamAdapter(ArrayList<JSONObject> items, Context context) {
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
                // The footer row gets no status-bar padding.
                View view = inflater.inflate(R.layout.home_item_bottom, parent, false);
                vh = new BottomViewHolder(view);
                break;
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 2 entries there are 3 rows: positions 0 and 1 bind as ItemViewHolder, position 2 as
        // BottomViewHolder; with none, position 0 binds as NoDataViewHolder.
        if (items.size() > 0) {
            int realPosition = position;
            if (position < items.size()) {
                // entry.stats.pins is appended as returned, unlike CollectServiceAdapter, which
                // parses it to an int.
                JSONObject item = items.get(realPosition);
                ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.name", item));
                ((ItemViewHolder) holder).articleTvDesc.setText(DeviceUtil.getJsonValue("entry.roles", item) + " • " + DeviceUtil.getJsonValue("entry.stats.pins", item) + "人已收藏");
                // The click listener receives this adapter and the row's JSONObject.
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.logo_url", item), ((ItemViewHolder) holder).tandianIv);
                ((ItemViewHolder) holder).tandianListLay.setOnClickListener(
                        new TeamClickListener(this,item));

            } else {
                // Six or fewer entries hide the whole footer; a seventh makes it visible.
                if (items.size() > 6) {
                    ((BottomViewHolder) holder).root.setVisibility(View.VISIBLE);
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
        // Any position at or past items.size() is the footer; getItemCount allows only one such
        // position.
        return items.size() == 0 ? TYPE_HEADER : position < items.size() ? TYPE_ITEM : TYPE_BOTTOM;
    }


    /**
     * ButterKnife.bind fills these fields through CollectTeamAdapter$BottomViewHolder$$ViewBinder.
     */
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
     * Uses findViewById instead of ButterKnife, so a missing id leaves the field null rather than
     * failing when the holder is built.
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
