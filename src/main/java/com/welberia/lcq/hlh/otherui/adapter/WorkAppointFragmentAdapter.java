/*
 * RecyclerView adapter for a list of work inquiries, each a JSONObject in orders. With an empty
 * list it reports one placeholder row of view type 0; otherwise one row of type 1 per order, whose
 * status code picks the status text, which buttons show and what they do. Buttons hand the order's
 * id, position or whole object to separate listener classes, and cancelOrder posts a cancel
 * request whose reply goes to CancelInquiryCallback with the row's position.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作品档期
 *
 */
public final class WorkAppointFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when the placeholder row is bound, so it must be set before the list is notified
     * for the change to show.
     */
    public boolean noNetwork = false;
    /**
     * Held by reference and bound from directly, so any change to it must be followed by a notify
     * call.
     */
    ArrayList<JSONObject> orders;
    Context context;
    LayoutInflater inflater;

    public WorkAppointFragmentAdapter(ArrayList<JSONObject> orders, Context context) {
        this.orders = orders;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // getItemViewType only returns 0 or 1; any other value would leave viewHolder null.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_no_data, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new NoDataViewHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.item_my_dangqi, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                viewHolder = new ItemViewHolder(view);
                break;

        }


        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This size test matches getItemViewType, so the holder is an ItemViewHolder here and a
        // NoDataViewHolder in the else branch.
        if (orders.size() != 0) {
            final JSONObject order = orders.get(position);
            try {
                // getInt throws if id is missing or not numeric, which skips the rest of this bind
                // and leaves the recycled holder partly filled.
                final int id = order.getInt("id");

                // Nested fields are looked up through DeviceUtil.getJsonValue with dotted keys,
                // and its result is used as is for the image and the labels.
                String imageUrl = DeviceUtil.getJsonValue("work.cover.image_url", order);
                ImageLoader.getInstance().displayImage(imageUrl, ((ItemViewHolder) holder).itemOrderIvService);
                ((ItemViewHolder) holder).itemOrderTvTitle.setText(DeviceUtil.getJsonValue("work.title", order));
                ((ItemViewHolder) holder).itemOrderTvType.setText("作品类型： " + DeviceUtil.getJsonValue("work.category.subcategory", order));

                ((ItemViewHolder) holder).itemOrderTvTime.setVisibility(View.GONE);

                String status = DeviceUtil.getJsonValue("status_str", order);

                ((ItemViewHolder) holder).itemOrderContentLay.setOnClickListener(new InquiryContentClickListener(this, id));

                // The numeric status picks the branch below; both buttons are reset to visible
                // right after because a recycled holder may still carry GONE from a row bound
                // earlier.
                int code = order.getInt("status");
                ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).itemOrderBtnRight.setVisibility(View.VISIBLE);

                // Code 0 offers cancel with id and position, 1 opens details with the whole order,
                // 2 offers a reason view and delete; any other code hides both buttons and shows
                // status_str.
                if (code == 0) {
                    ((ItemViewHolder) holder).itemOrderTvStatus.setText("等待商家回复");
                    ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).itemOrderBtnRight.setText("取消询价");
                    ((ItemViewHolder) holder).itemOrderBtnRight.setTextColor(context.getResources().
                            getColor(R.color.gray_text));
                    ((ItemViewHolder) holder).itemOrderBtnRight.setBackgroundResource(R.drawable.frame_btn);
                    ((ItemViewHolder) holder).itemOrderBtnRight.setOnClickListener(new CancelInquiryClickListener(this, id, position));
                } else if (code == 1) {
                    ((ItemViewHolder) holder).itemOrderTvStatus.setText("费用已反馈");
                    ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).itemOrderBtnRight.setText("查看详情");
                    ((ItemViewHolder) holder).itemOrderBtnRight
                            .setTextColor(context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) holder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) holder).itemOrderBtnRight.setOnClickListener(new InquiryDetailClickListener(this, order));
                } else if (code == 2) {
                    ((ItemViewHolder) holder).itemOrderTvStatus.setText("费用不公开");
                    ((ItemViewHolder) holder).itemOrderBtnLeft.setText("查看原因");
                    ((ItemViewHolder) holder).itemOrderBtnLeft.setOnClickListener(new InquiryContentClickListener(this, id));
                    ((ItemViewHolder) holder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) holder).itemOrderBtnRight
                            .setTextColor(context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) holder).itemOrderBtnRight.setText("删除");
                    ((ItemViewHolder) holder).itemOrderBtnRight.setOnClickListener(new DeleteInquiryClickListener(this, id, position));
                } else {
                    ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).itemOrderBtnRight.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).itemOrderTvStatus.setText(status);
                }
            } catch (JSONException e) {
                // Parse errors are only logged; the row keeps whatever was set before the failing
                // call.
                e.printStackTrace();
            }
        } else {
            // Only the no-network layout's visibility changes here; the no-data text keeps what
            // the layout gives it.
            if (noNetwork) {
                ((NoDataViewHolder) holder).noNetworkLayout.setVisibility(View.GONE);
            } else {
                ((NoDataViewHolder) holder).noNetworkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty list still reports one row so the placeholder appears: 0 orders give 1, 3 orders
     * give 3.
     */
    @Override
    public final int getItemCount() {
        return (orders.size() == 0) ? 1 : orders.size();
    }

    /**
     * Type 0 is the placeholder and type 1 an order row; every position gets the same type, since
     * the choice depends only on whether orders is empty.
     */
    @Override
    public final int getItemViewType(int position) {
        return (orders.size() == 0) ? 0 : 1;
    }

    /**
     * Sends the cancel request for orderId; position goes only to CancelInquiryCallback, and this
     * method changes no local state itself.
     */
    public final void cancelOrder(int orderId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        // context must be a BaseActivity whose appContext yields a user entry, since the auth
        // token is read from it.
        params.put("auth_token", ((BaseActivity) context).appContext.getUserEntry().authToken);

        HttpUtils.post("https://api.app.example/2/api/0/advanceorder/work/cancle", params,
                new CancelInquiryCallback(this, position));
    }

    /**
     * Placeholder holder for the empty list; noNetworkLayout is the part toggled by noNetwork.
     */
    final class NoDataViewHolder extends RecyclerView.ViewHolder {

        TextView noDataText;
        LinearLayout noNetworkLayout;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            noDataText = (TextView) itemView.findViewById(R.id.no_data_tv);
            noNetworkLayout = (LinearLayout) itemView.findViewById(R.id.dangqi_no_network_lay);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_order_content_lay)
        InterceptLinearLayout itemOrderContentLay;
        @Bind(R.id.item_order_iv_service)
        CircleImageView itemOrderIvService;
        @Bind(R.id.item_order_tv_title)
        TextView itemOrderTvTitle;
        @Bind(R.id.item_order_tv_type)
        TextView itemOrderTvType;
        @Bind(R.id.item_order_tv_time)
        TextView itemOrderTvTime;
        @Bind(R.id.item_order_tv_status)
        TextView itemOrderTvStatus;
        @Bind(R.id.item_order_btn_right)
        TextView itemOrderBtnRight;
        @Bind(R.id.item_order_btn_left)
        TextView itemOrderBtnLeft;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
