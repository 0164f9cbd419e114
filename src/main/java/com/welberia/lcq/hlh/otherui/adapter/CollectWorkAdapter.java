/*
 * Shows collected works in a RecyclerView with three row kinds, chosen from the list's size: one
 * empty-state row when the list is empty, otherwise one row per JSON object plus a trailing
 * footer. getItemViewType and getItemCount fix the kind at each position, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder repeats the same size and position
 * tests to cast the holder back. The public flags noMoreData and networkAvailable are read only
 * while binding, to choose what the footer and the empty row show.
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

public final class CollectWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never changed by the adapter itself; when true, the footer shows its end image instead of
     * the loading text.
     */
    public boolean noMoreData = false;
    /**
     * When false, the empty row shows its no-network layout; when true, that layout is hidden.
     */
    public boolean networkAvailable = false;
    private LayoutInflater inflater;
    Context context;
    private ArrayList<JSONObject> dataList;

    public CollectWorkAdapter(ArrayList<JSONObject> dataSet, Context context) {
        this.inflater = LayoutInflater.from(context);

        this.dataList = dataSet;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields type 0 for its single position. Otherwise, with 4 items, positions
        // 0 to 3 get type 1 and position 4 gets footer type 2.
        if (dataList.size() == 0) {
            return 0; //empty
        } else if (position < dataList.size()) {
            return 1;//基本
        } else {
            return 2; //footer
        }
    }

    @Override
    public int getItemCount() {
        // Never zero: 0 items gives 1 row for the empty state, and 7 items gives 8 rows with the
        // footer.
        return dataList.size() == 0 ? 1 : dataList.size() + 1;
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

    class BottomViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.root)
        RelativeLayout root;

        @Bind(R.id.home_bottom_more)
        TextView homeBottomMore;
        @Bind(R.id.home_bottom_iv)
        ImageView homeBottomIv;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its views are found with findViewById rather than ButterKnife, and binding changes only
     * noNetworkLayout.
     */
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView noDataText;
        LinearLayout noNetworkLayout;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            noDataText = (TextView) itemView.findViewById(R.id.no_data_tv);
            noNetworkLayout = (LinearLayout) itemView.findViewById(R.id.dangqi_no_network_lay);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only a type outside 0 to 2 would leave this null, and getItemViewType returns no such
        // type.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View emptyView = inflater.inflate(R.layout.item_no_data, parent, false);
                // The cast needs the context to be an Activity; the footer case skips this padding
                // call.
                ViewUtils.setStatusBarPadding((ViewGroup) emptyView, (Activity) context);
                holder = new EmptyViewHolder(emptyView);
                break;
            case 1:
                View itemView = inflater.inflate(R.layout.item_my_collect, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) itemView, (Activity) context);
                holder = new ItemViewHolder(itemView);
                break;
            case 2:
                View bottomView = inflater.inflate(R.layout.home_item_bottom, parent, false);
                holder = new BottomViewHolder(bottomView);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // These tests mirror getItemViewType, which keeps each cast below matched to the holder
        // created for that position.
        if (this.dataList.size() > 0) {
            if (position < dataList.size()) {
                // The description joins the subcategory, a dot, the pin count and a fixed suffix.
                // The count is parsed as a double and truncated, so "12.0" shows 12, and
                // non-numeric text makes parseDouble throw. The click listener receives this
                // adapter and the row's JSON.
                final JSONObject data = dataList.get(position);

                ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.name", data));
                ((ItemViewHolder) holder).articleTvDesc.
                        setText(DeviceUtil.getJsonValue("entry.category.subcategory", data) + " • " + ((int) Double.parseDouble(DeviceUtil.getJsonValue("entry.stats.pins", data))) + "\u4eba\u5df2\u6536\u85cf");
                //加载图片
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.cover.image_url", data), ((ItemViewHolder) holder).tandianIv);
                //列表内容布局设置点击事件
                ((ItemViewHolder) holder).tandianListLay.setOnClickListener(new ItemClickListener(this, data));


            } else if (dataList.size() > 6) {
                ((BottomViewHolder) holder).root.setVisibility(View.VISIBLE);
                // The footer is shown only when there are more than 6 items, e.g. 7; with 1 to 6
                // items it is hidden. Both branches set the visibility of each view because
                // holders are reused across binds.
                if (noMoreData) {
                    ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
                    ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.VISIBLE);
                } else {
                    ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.VISIBLE);
                    ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.GONE);
                    ((BottomViewHolder) holder).homeBottomMore.setTextColor(context.getResources().getColor(R.color.gray_text));
                    ((BottomViewHolder) holder).homeBottomMore.setText("\u66f4\u591a\u52a0\u8f7d\u4e2d...");
                }
            } else {
                ((BottomViewHolder) (holder)).root.setVisibility(View.GONE);
            }
        } else {
            // No items: this row was created by the type 0 case, so the cast holds.
            if (networkAvailable) {
                ((EmptyViewHolder) holder).noNetworkLayout.setVisibility(View.GONE);
            } else {
                ((EmptyViewHolder) holder).noNetworkLayout.setVisibility(View.VISIBLE);
            }
        }

    }

}
