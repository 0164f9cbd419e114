/*
 * Feeds a RecyclerView from a list of JSON service records plus one extra trailing row.
 * getItemCount reports one more position than there are records. getItemViewType maps each
 * position to the no-data row when the list is empty, to a content row, or to the final load-more
 * footer, and onCreateViewHolder and onBindViewHolder branch on the same cases. Callers hold the
 * list and set allLoaded and networkOk, so they must notify the adapter after changing any of
 * them.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务列表adapter
 */
public final class ServiceListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    /**
     * View type for a content row; onCreateViewHolder uses it as a case label, so it must stay a
     * compile-time constant.
     */
    private final int itemType = 1;

    /**
     * View type for the trailing footer, which sits at position items.size().
     */
    private final int bottomType = 2;

    /**
     * The caller's list itself, not a copy; its size decides how positions map to row types.
     */
    private ArrayList<JSONObject> items;

    /**
     * When true, the footer shows its image instead of the loading text; it is only read when more
     * than six records exist.
     */
    public boolean allLoaded = false;

    /**
     * Read only while the list is empty: true hides the no-network layout of the no-data row.
     */
    public boolean networkOk = false;

    Context context;

    /**
     * 视图类型
     *
     * @param position 列表位置
     * @return 类型
     */
    @Override
    public int getItemViewType(int position) {
        // Type 0 is the no-data row. With an empty list getItemCount is 1, so position 0 is the
        // only position asked for.
        if (items.size() == 0) {
            return 0;
        }
        // With 5 records, positions 0 to 4 are content rows and position 5, the extra one, is the
        // footer.
        if (position < items.size())
            return itemType;
        else
            return bottomType;
    }

    /**
     * 构造函数
     *
     * @param items   数据源
     * @param context 上下文
     */
    public ServiceListAdapter(ArrayList<JSONObject> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0, 1 or 2, none of which getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: {
                View v = inflater.inflate(R.layout.item_no_data, parent, false);
                // The cast requires the adapter to be built with an Activity context, otherwise it
                // throws ClassCastException.
                ViewUtils.setStatusBarPadding((ViewGroup) v, (Activity) context);
                holder = new NoDataViewHolder(v);
                break;
            }
            case itemType: {
                View itemView = inflater.inflate(R.layout.home_item, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) itemView, (Activity) context);
                holder = new ItemViewHolder(itemView);
                break;
            }
            case bottomType: {
                View v = inflater.inflate(R.layout.home_item_bottom, parent, false);
                holder = new BottomViewHolder(v);
                break;
            }
        }
        return holder;
    }

    /**
     * 绑定view内容
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Mirrors getItemViewType, so an empty list means the holder is a NoDataViewHolder.
        if (items.size() == 0) {
            if (networkOk) {
                ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.GONE);
            } else {
                ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (position < items.size()) {
            //数据条目
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            JSONObject data = items.get(position);
            ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", data), itemHolder.homeItemImage, UiUtil.createImageOptions(R.drawable.dimg_720_440));
            itemHolder.homeItemTitle.setText(DeviceUtil.getJsonValue("name", data));
            // Builds one HTML line: the category in gray followed by a bullet, the team name in
            // #ff7066, then a gray font tag left open for the tags.
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#959595'>" + DeviceUtil.getJsonValue("category", data) + "&nbsp;&nbsp;•&nbsp;&nbsp;</font>");
            sb.append("<font color='#ff7066'>" + DeviceUtil.getJsonValue("team.name", data) + "</font><font color='#959595'>");
            try {
                // optString yields "" when "category" is absent, so the price label is hidden and
                // the tag block below still runs.
                if (data.optString("category").equals("\u7b56\u5212\u5e03\u7f6e")) {
                    ((ItemViewHolder) holder).priceLay.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).priceLay.setVisibility(View.GONE);
                }
                // Tags are read only when introduce is an object holding a tags array. The bullet
                // separator is added only for a non-empty array, so an empty one leaves no
                // trailing bullet.
                if (data.optJSONObject("introduce") != null && data.optJSONObject("introduce").optJSONArray("tags") != null) {
                    JSONArray arr = data.getJSONObject("introduce").getJSONArray("tags");
                    if (arr.length() != 0) {
                        sb.append("&nbsp;&nbsp;•&nbsp;&nbsp;");
                    }
                    for (int i = 0; i < arr.length(); i++) {
                        sb.append(arr.getString(i)).append("&nbsp;");
                    }
                    sb.append("</font>");
                }
            } catch (JSONException e) {
                // A JSONException stops adding tags, but the text built so far is still set below.
                e.printStackTrace();
            }
            itemHolder.homeItemContent.setText(Html.fromHtml(sb.toString()));
            // optDouble returns NaN when "price" is missing, and then no price is shown.
            double priceI = data.optDouble("price");
            // Shows whole prices without decimals; e.g. 1999.0 gives "￥1999", 1999.5 gives
            // "￥1999.5" and 1999.05 gives "￥1999.05".
            if (Double.isNaN(priceI)) {
                itemHolder.homeItemPrice.setText("");
            } else if (priceI == Math.floor(priceI)) {
                itemHolder.homeItemPrice.setText("￥" + (int) priceI);
            } else {
                itemHolder.homeItemPrice.setText("￥" + priceI);
            }

            // Every bind attaches a fresh listener carrying this row's record, so a recycled view
            // opens the record it currently shows.
            itemHolder.serviceLay.setOnClickListener(new ServiceItemClickListener(this, data));
        } else {
            //集合底部条目
            if (items.size() > 6) {
                ((BottomViewHolder) holder).root.getLayoutParams().height = UiUtil.dpToPx(context, 52.0F);
                // This branch runs only with more than six records; with 6 or fewer, the else
                // below sets the footer height to 0 so it takes no space. allLoaded swaps the gray
                // loading text for the image.
                if (allLoaded) {
                    ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.GONE);
                    ((BottomViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                } else {
                    ((BottomViewHolder) holder).homeBottomMore.setVisibility(View.VISIBLE);
                    ((BottomViewHolder) holder).imageView.setVisibility(View.GONE);
                    ((BottomViewHolder) holder).homeBottomMore.setTextColor(context.getResources().getColor(R.color.gray_text));
                    ((BottomViewHolder) holder).homeBottomMore.setText("更多加载中...");
                }
            } else {
                ((BottomViewHolder) holder).root.getLayoutParams().height = 0;
            }
        }
    }

    /**
     * One more than the record count: the extra last position is the footer, or, with no records,
     * the single no-data row.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    /**
     * 主题服务列表viewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.home_item_image)
        ImageView homeItemImage;

        @Bind(R.id.home_item_title)
        TextView homeItemTitle;

        @Bind(R.id.home_item_content)
        TextView homeItemContent;

        @Bind(R.id.home_item_price)
        TextView homeItemPrice;

        @Bind(R.id.home_item_price_lay)
        TextView priceLay;

        @Bind(R.id.home_item_service_lay)
        LinearLayout serviceLay;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView, so every listed id must exist in the home_item
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 更多加载条目
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.home_bottom_more)
        TextView homeBottomMore;

        @Bind(R.id.home_bottom_iv)
        ImageView imageView;

        /**
         * onBindViewHolder resizes root to show or collapse the footer.
         */
        @Bind(R.id.root)
        RelativeLayout root;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 无数据显示条目
     */
    final class NoDataViewHolder extends RecyclerView.ViewHolder {

        TextView noDataText;

        //无网络提示
        LinearLayout noNetworkLay;

        public NoDataViewHolder(View v) {
            super(v);
            noDataText = (TextView) v.findViewById(R.id.no_data_tv);
            // Found directly with findViewById; noNetworkLay is the view onBindViewHolder toggles.
            noNetworkLay = (LinearLayout) v.findViewById(R.id.dangqi_no_network_lay);
        }
    }

}
