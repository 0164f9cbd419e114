/*
 * Shows a list of JSON entries in a RecyclerView as one row per entry plus a trailing footer row,
 * or as a single placeholder row when the list is empty. getItemCount and getItemViewType work out
 * the row kinds from the list size, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. The type string picks which JSON paths feed each entry row and which
 * click listener it gets. The public noMore and networkAvailable flags affect only the footer and
 * the placeholder, and only the next time those rows are bound.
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

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<JSONObject> items;
    private LayoutInflater inflater;

    /**
     * Read only when the footer is bound: true shows the end image, false shows the loading text,
     * so a change appears only after the footer is rebound.
     */
    public boolean noMore = false;
    /**
     * Read only when the list is empty: true hides the no-network layout in the placeholder row,
     * false shows it.
     */
    public boolean networkAvailable = false;
    Context context;
    /**
     * Chooses the branch in onBindViewHolder; only "team", "work" and "article" fill an entry row.
     */
    private String type;

    /**
     * Keeps the caller's list itself, so rows follow later changes to it. The context must be an
     * Activity, because entry and placeholder rows cast it when they are inflated.
     */
    public MyCommentAdapter(ArrayList<JSONObject> items, Context context, String type) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Codes match getItemViewType: 0 is the placeholder, 1 an entry and 2 the footer; any
        // other code returns null.
        switch (viewType) {
            case 0:
                View noNetworkView = inflater.inflate(R.layout.item_no_data, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) noNetworkView, (Activity) context);
                vh = new NoDataViewHolder(noNetworkView);
                break;
            case 1:
                View tandianView = inflater.inflate(R.layout.item_my_collect, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) tandianView, (Activity) context);
                vh = new ItemViewHolder(tandianView);
                break;
            case 2:
                View bottom = inflater.inflate(R.layout.home_item_bottom, parent, false);
                vh = new BottomViewHolder(bottom);
                break;
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is worked out again here from the list size, so the holder casts below
        // depend on getItemViewType having seen the same size. With 3 items, positions 0 to 2 are
        // entries and position 3 is the footer.
        if (items.size() > 0) {
            //Load item content
            if (position < items.size()) {

                final JSONObject item = items.get(position);

                switch (type) {
                    case "team":
                        ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.name", item));
                        ((ItemViewHolder) holder).articleTvDesc.setText(DeviceUtil.getJsonValue("entry.roles", item) + " • " + ((int) Double.parseDouble(DeviceUtil.getJsonValue("entry.stats.pins", item))) + "人已收藏");
                        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.logo_url", item), ((ItemViewHolder) holder).tandianIv);
                        ((ItemViewHolder) holder).tandianListLay.setOnClickListener(new ArticleClickListener(this, item));
                        break;
                    case "work":
                        ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.name", item));
                        ((ItemViewHolder) holder).articleTvDesc.setText(DeviceUtil.getJsonValue("entry.category.subcategory", item) + " • " + ((int) Double.parseDouble(DeviceUtil.getJsonValue("entry.stats.pins", item))) + "人已收藏");
                        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.cover.image_url", item), ((ItemViewHolder) holder).tandianIv);

                        ((ItemViewHolder) holder).tandianListLay.setOnClickListener(new SubcategoryClickListener(this, item));
                        break;
                    case "article":
                        ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.title", item));
                        ((ItemViewHolder) holder).articleTvDesc.setText(DeviceUtil.getJsonValue("entry.category", item) + " • " + ((int) Double.parseDouble(DeviceUtil.getJsonValue("entry.stats.pins", item))) + "人已收藏");
                        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.cover.image_url", item), ((ItemViewHolder) holder).tandianIv);
                        ((ItemViewHolder) holder).tandianListLay.setOnClickListener(new CategoryClickListener(this, item));
                        break;
                }
            }
            //Load bottom item
            else {
                // The footer shows only when there are more than 6 entries; with 6 or fewer its
                // root stays hidden.
                if(items.size() > 6) {
                    ((BottomViewHolder) holder).root.setVisibility(View.VISIBLE);
                    if (noMore) {
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.VISIBLE);
                    }else {
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomMore.setTextColor(context.getResources().getColor(R.color.gray_text));
                        ((BottomViewHolder) holder).homeBottomMore.setText("更多加载中...");
                    }
                }else{
                    ((BottomViewHolder) holder).root.setVisibility(View.GONE);
                }
            }
        }else{
            if(networkAvailable){
                ((NoDataViewHolder)holder).noNetworkLayout.setVisibility(View.GONE);
            }else{
                ((NoDataViewHolder)holder).noNetworkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list still yields one row for the placeholder; otherwise one extra row holds
        // the footer, so 7 entries give 8 rows.
        return items.size() == 0 ? 1 : items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.size() == 0)
            return 0;
        else if (position < items.size())
            return 1;
        else
            return 2;
    }

    /**
     * Holds the views of one entry row, bound by ID through ButterKnife when the holder is
     * created.
     */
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


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the footer's loading text, end image and root layout; hiding root hides the whole
     * footer.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_bottom_more)
        TextView homeBottomMore;
        @Bind(R.id.home_bottom_iv)
        ImageView homeBottomIv;
        @Bind(R.id.root)
        RelativeLayout root;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final class NoDataViewHolder extends RecyclerView.ViewHolder{
        TextView noDataText;
        LinearLayout noNetworkLayout;
        public NoDataViewHolder(View view) {
            super(view);
            // Looked up with findViewById, which returns null for a missing ID instead of failing
            // the way the ButterKnife-bound holders do.
            this.noDataText = (TextView) view.findViewById(R.id.no_data_tv);
            this.noNetworkLayout = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }

}
