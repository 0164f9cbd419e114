/*
 * Fills a RecyclerView with order rows built from JSON order objects, or with one placeholder row
 * when the list is empty. getItemCount and getItemViewType both look only at whether orders is
 * empty, onCreateViewHolder turns the type into a placeholder or order holder, and
 * onBindViewHolder fills it. Binding reads service, team, cover, price, category, time and status
 * from each order and picks the row's buttons by comparing the status text with string resources,
 * attaching listener objects that carry the order, its id or its position. cancelOrder posts a
 * cancel request for an order id and hands the position to its callback.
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
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when orders is empty: true hides the placeholder's no-network layout and false
     * shows it. Nothing in this adapter sets it, so the owner must.
     */
    public boolean loadFinished = false;
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later changes show on the next bind; its
     * emptiness alone decides the row count and view type.
     */
    ArrayList<JSONObject> orders;

    /**
     * context is cast to Activity when rows are created and to BaseActivity in cancelOrder, so it
     * must be a BaseActivity or those casts throw ClassCastException.
     */
    public MyOrderAdapter(ArrayList<JSONObject> orders, Context context) {
        this.orders = orders;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The holder matches getItemViewType: a NoDataViewHolder while orders is empty, otherwise an
     * ItemViewHolder for orders.get(position).
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.orders.size() == 0) {
            if (this.loadFinished) {
                ((NoDataViewHolder) viewHolder).noNetworkLay.setVisibility(View.GONE);
            } else {
                ((NoDataViewHolder) viewHolder).noNetworkLay.setVisibility(View.VISIBLE);
            }
        } else {
            // Every lookup below uses getJSONObject or getString, so a missing key throws and
            // stops the bind at that point; the catch then clears the row.
            JSONObject order = this.orders.get(position);
            // A key missing deep in a chain, such as service.team.name, throws JSONException just
            // as a missing top-level key does.
            try {
                ((ItemViewHolder) viewHolder).itemOrderTvBusiness.setText(order.getJSONObject("service").getJSONObject("team").getString("name"));
                ((ItemViewHolder) viewHolder).itemOrderLayBusiness.setOnClickListener(new BusinessClickListener(this, order));
                // The shared ImageLoader instance loads the cover's image_url into the service
                // image view.
                ImageLoader.getInstance().displayImage(order.getJSONObject("service").getJSONObject("cover").getString("image_url"), ((ItemViewHolder) viewHolder).itemOrderIvService);
                ((ItemViewHolder) viewHolder).itemOrderTvTitle.setText(order.getJSONObject("service").getString("name"));
                // optDouble gives NaN when price is missing, and then no price is shown. Whole
                // prices give "￥12"; any other price keeps its decimals, as "￥12.5" or "￥12.05".
                double optDouble = order.optDouble("price");
                // Whole prices are shown without a decimal part
                if (Double.isNaN(optDouble)) {
                    ((ItemViewHolder) viewHolder).itemOrderTvPrice.setText("");
                } else if (optDouble == Math.floor(optDouble)) {
                    ((ItemViewHolder) viewHolder).itemOrderTvPrice.setText("￥" + ((int) optDouble));
                } else {
                    ((ItemViewHolder) viewHolder).itemOrderTvPrice.setText("￥" + optDouble);
                }
                // The price flag shows only when the category equals 策划布置 exactly; every other
                // category hides it, so a recycled row never keeps another order's flag.
                if (!order.getJSONObject("service").getString("category").equals("策划布置")) {
                    ((ItemViewHolder) viewHolder).itemOrderTvPriceFlag.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) viewHolder).itemOrderTvPriceFlag.setVisibility(View.VISIBLE);
                }
                ((ItemViewHolder) viewHolder).itemOrderTvType.setText("服务类型：" + order.getJSONObject("service").getString("category"));
                ((ItemViewHolder) viewHolder).itemOrderTvTime.setText("服务时间：" + order.getString("book_datetime"));
                // status_str is both the visible status text and the key that chooses the buttons
                // below.
                String string = order.getString("status_str");
                ((ItemViewHolder) viewHolder).itemOrderTvStatus.setText(string);
                ((ItemViewHolder) viewHolder).itemOrderContentLay.setOnClickListener(new OrderContentClickListener(this, order));
                ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setVisibility(View.GONE);
                ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.GONE);
                // Both buttons were hidden just above, so an unmatched status, or the paid status,
                // ends with no buttons; a missing id throws here and leaves them hidden as well.
                int orderId = order.getInt("id");
                // Statuses are matched against localized string resources, so the server's text
                // must equal the resource text exactly. Each branch that shows the right button
                // sets its text, colour, background and listener again, because a recycled row may
                // carry another status's styling: gray text on frame_btn for the two cancel
                // actions, primary_red on biankuang_primery for review and the two delete actions.
                if (string.equals(this.context.getString(R.string.order_status_to_confirm))) {
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("取消订单");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(this.context.getResources().getColor(R.color.gray_text));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.frame_btn);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new OrderCancelClickListener(this, orderId, position));
                } else if (string.equals(this.context.getString(R.string.order_status_to_pay))) {
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setText("立即支付");
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setOnClickListener(new PayClickListener(this, order));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("取消订单");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(this.context.getResources().getColor(R.color.gray_text));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.frame_btn);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new CancelPayOrderClickListener(this, orderId, position));
                } else if (string.equals(this.context.getString(R.string.order_status_payed))) {
                    // Paid orders show no action buttons
                } else if (string.equals(this.context.getString(R.string.order_status_end))) {
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(this.context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("立即评价");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new CommentClickListener(this, order));
                } else if (string.equals(this.context.getString(R.string.order_status_reject))) {
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(this.context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("删除订单");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new DeleteOrderClickListener(this, orderId, position));
                } else if (string.equals(this.context.getString(R.string.order_status_expiry))) {
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(this.context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("删除订单");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new DeleteExpiredOrderClickListener(this, orderId, position));
                }
            } catch (JSONException e) {
                // A parse failure is logged, and the row's texts, buttons and listeners are
                // cleared so a recycled row keeps nothing from another order.
                e.printStackTrace();
                // The catch only runs for ItemViewHolder rows, since the empty-list branch lies
                // outside the try, so this cast cannot meet a placeholder holder.
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                holder.itemOrderTvBusiness.setText("");
                holder.itemOrderTvTitle.setText("");
                holder.itemOrderTvPrice.setText("");
                holder.itemOrderTvType.setText("");
                holder.itemOrderTvTime.setText("");
                holder.itemOrderTvStatus.setText("");
                holder.itemOrderLayBusiness.setOnClickListener(null);
                holder.itemOrderContentLay.setOnClickListener(null);
                holder.itemOrderBtnLeft.setVisibility(View.GONE);
                holder.itemOrderBtnRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type 0 inflates the placeholder and type 1 the order row, neither attached to the parent
     * yet; the context is cast to Activity for the padding call. Any other type returns null,
     * which getItemViewType never produces.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                View noDataView = this.inflater.inflate(R.layout.item_no_data, viewGroup, false);
                ViewUtils.setStatusBarPadding((ViewGroup) noDataView, (Activity) this.context);
                return new NoDataViewHolder(noDataView);
            case 1:
                View itemView = this.inflater.inflate(R.layout.item_myorder, viewGroup, false);
                ViewUtils.setStatusBarPadding((ViewGroup) itemView, (Activity) this.context);
                return new ItemViewHolder(itemView);
            default:
                return null;
        }
    }

    // An empty list still shows one placeholder row
    @Override
    public final int getItemCount() {
        // For example, no orders gives 1 row, and three orders give 3 rows.
        return this.orders.size() == 0 ? 1 : this.orders.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Position is ignored: all rows share one type, 0 for the placeholder when empty and 1
        // otherwise, matching getItemCount.
        return this.orders.size() == 0 ? 0 : 1;
    }

    /**
     * Looks up its two views directly with findViewById rather than through a ButterKnife binder,
     * so the placeholder layout must contain both ids.
     */
    final class NoDataViewHolder extends RecyclerView.ViewHolder {
        TextView noDataTv;
        LinearLayout noNetworkLay;

        public NoDataViewHolder(View view) {
            super(view);
            this.noDataTv = (TextView) view.findViewById(R.id.no_data_tv);
            this.noNetworkLay = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_order_btn_left)
        TextView itemOrderBtnLeft;
        @Bind(R.id.item_order_btn_right)
        TextView itemOrderBtnRight;
        @Bind(R.id.item_order_content_lay)
        InterceptLinearLayout itemOrderContentLay;
        @Bind(R.id.item_order_iv_service)
        ImageView itemOrderIvService;
        @Bind(R.id.item_order_lay_business)
        RelativeLayout itemOrderLayBusiness;
        @Bind(R.id.item_order_tv_business)
        TextView itemOrderTvBusiness;
        @Bind(R.id.item_order_tv_price)
        TextView itemOrderTvPrice;
        @Bind(R.id.item_order_tv_price_flag)
        TextView itemOrderTvPriceFlag;
        @Bind(R.id.item_order_tv_status)
        TextView itemOrderTvStatus;
        @Bind(R.id.item_order_tv_time)
        TextView itemOrderTvTime;
        @Bind(R.id.item_order_tv_title)
        TextView itemOrderTvTitle;
        @Bind(R.id.item_order_tv_type)
        TextView itemOrderTvType;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends order_id and the signed-in user's auth_token as a POST to the cancel endpoint; the
     * reply goes to CancelOrderCallback together with the row position. The context must be a
     * BaseActivity whose app context holds a user entry.
     */
    public final void cancelOrder(int orderId, int position) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("order_id", String.valueOf(orderId));
        hashMap.put("auth_token", ((BaseActivity) this.context).appContext.getUserEntry().authToken);
        HttpUtils.post("https://api.orders.example/2/api/0/order/cancle", hashMap, new CancelOrderCallback(this, position));
    }
}
