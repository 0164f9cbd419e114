/*
 * Lists articles in a RecyclerView, with each item's data nested under its "entry" key, plus one
 * row more than the list size. getItemViewType picks a no-data row for an empty list, article rows
 * for positions inside the list, and a trailing footer. onCreateViewHolder inflates the matching
 * layout and onBindViewHolder casts to the matching holder, so all three must agree on the type
 * codes. The isNoMore and isNetworkOk flags are written from outside and read only at bind time.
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

public final class CollectArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity: building NO_NETWORK and NORMAL rows casts it for status-bar padding,
     * and it also supplies the inflater and the footer color.
     */
    Context context;
    private LayoutInflater inflater;
    private ArrayList<JSONObject> items;

    /**
     * Read only by the footer: true shows the end image, false shows the loading text.
     */
    public boolean isNoMore = false;

    /**
     * Read only when the list is empty: true hides the no-data layout, false shows it.
     */
    public boolean isNetworkOk = false;

    // 定义选项的布局格式
    static final class ItemType {
        /**
         * These codes are compared only in getItemViewType and onCreateViewHolder's switch here,
         * so their values just need to differ.
         */
        static final int NORMAL = 1;
        static final int FOOTER = 2;
        static final int NO_NETWORK = 0;
    }
 
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemType.NO_NETWORK: {
                View view = inflater.inflate(R.layout.item_no_data, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);

                return new CollectNoDataViewHolder(view);
            }
            case ItemType.NORMAL: {
                View view = inflater.inflate(R.layout.item_my_collect, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);

                return new ItemViewHolder(view);
            }
            case ItemType.FOOTER: {
                View view = inflater.inflate(R.layout.home_item_bottom, parent, false);
                return new BottomViewHolder(view);
            }
        }
        // Reached only for a code that getItemViewType does not produce.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size()>0) {
            if(position< items.size()) {
                // For an article position, the title, category, pin count and cover are all read
                // under "entry"; the pin count is parsed as a double and truncated, so "3.0" shows
                // as 3, and the time view is hidden on every bind.
                JSONObject item = items.get(position);
                ((ItemViewHolder) holder).arcticleTvTime.setVisibility(View.GONE);
                ((ItemViewHolder) holder).articleTvTitle.setText(DeviceUtil.getJsonValue("entry.title", item));
                ((ItemViewHolder) holder).articleTvDesc.setText(DeviceUtil.getJsonValue("entry.category", item) +
                        " \u2022 " + Double.valueOf(DeviceUtil.getJsonValue("entry.stats.pins", item)).intValue() + "人已收藏");
                // The cover URL goes to the ImageLoader singleton, and a click on the row hands
                // this adapter and the item to CollectItemClickListener.
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("entry.cover.image_url", item), ((ItemViewHolder) holder).tandianIv);
                ((ItemViewHolder) holder).tandianListLay.setOnClickListener(new CollectItemClickListener(this, item));
            } else{
                // More than 6 items shows the loading or end footer; otherwise the footer root is
                // hidden.
                if (items.size() > 6) {//有加载更多
                    ((BottomViewHolder) holder).root.setVisibility(View.VISIBLE);
                    // Each branch sets both footer views because a recycled footer may still carry
                    // the other state.
                    if (isNoMore) {//没有更多
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.VISIBLE);
                    } else {//loading
                        ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).homeBottomIv.setVisibility(View.GONE);
                        ((BottomViewHolder) holder).homeBottomMore.setTextColor(this.context.getResources().getColor(R.color.gray_text));
                        ((BottomViewHolder) holder).homeBottomMore.setText("更多加载中...");
                    }
                } else {
                    ((BottomViewHolder) holder).root.setVisibility(View.GONE);
                }
            }
        }else{//没有数据时 有连接各种情况
            // The holder is a CollectNoDataViewHolder here because an empty list yields only the
            // NO_NETWORK type.
            if(isNetworkOk) {
                //没内容
                ((CollectNoDataViewHolder) holder).noNetworkLayout.setVisibility(View.GONE);
            }else{
                //没网络
                ((CollectNoDataViewHolder) holder).noNetworkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both arms equal items.size() + 1: 0 items give 1 row (no-data), and 8 items give 9
        // (eight articles and a footer).
        return this.items.size() == 0 ? 1 : this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With items present, the last position is FOOTER; with none, position 0 is NO_NETWORK.
        return items.size()==0?ItemType.NO_NETWORK: (position < this.items.size() ? ItemType.NORMAL : ItemType.FOOTER);
    }

    /**
     * Holder for item_my_collect rows, whose annotated fields are filled by ButterKnife.bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tandian_iv)  ImageView tandianIv;
        @Bind(R.id.arcticle_tv_time)   TextView arcticleTvTime;
        @Bind(R.id.article_tv_title) TextView articleTvTitle;
        @Bind(R.id.article_tv_desc)     TextView articleTvDesc;
        @Bind(R.id.tandian_list_lay)    RelativeLayout tandianListLay;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Footer holder built from the same home_item_bottom layout as the article adapter's footer.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_bottom_more) TextView homeBottomMore;
        @Bind(R.id.home_bottom_iv) ImageView homeBottomIv;
        @Bind(R.id.root)              RelativeLayout root;
        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * No-data holder whose views are found directly by id; noNetworkLayout is the view toggled on
     * bind.
     */
    final class CollectNoDataViewHolder  extends RecyclerView.ViewHolder {
        TextView noDataText;
        LinearLayout noNetworkLayout;
        public CollectNoDataViewHolder(View view) {
            super(view);

            noDataText = (TextView) view.findViewById(R.id.no_data_tv);
            noNetworkLayout = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }

    /**
     * Stores the caller's list without copying, so binding reads whatever that list holds at that
     * moment.
     */
    public CollectArticleAdapter( ArrayList<JSONObject> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
