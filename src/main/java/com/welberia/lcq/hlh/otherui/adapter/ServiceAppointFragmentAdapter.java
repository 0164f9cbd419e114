/*
 * Lists orders held as JSONObjects, and shows one extra row instead when the list is empty.
 * getItemCount and getItemViewType both switch on whether the list is empty, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then reads each order's status
 * to choose the status text and what the two action buttons show and do. The listeners created
 * there receive this adapter together with the order, or its id and position. cancelOrder sends a
 * request whose callback also gets the position. The public hasNetwork flag decides whether the
 * empty row shows its no-network panel.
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

public final class ServiceAppointFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<JSONObject> orderList;
    Context context;
    LayoutInflater inflater;
    /**
     * Read only when the empty-list row is bound, so a new value shows only once that row is bound
     * again.
     */
    public boolean hasNetwork = false;

    public ServiceAppointFragmentAdapter(ArrayList<JSONObject> orderList,
                                         Context context) {
        this.orderList = orderList;
        this.context = context;
        // The context must be an Activity: onCreateViewHolder casts it for ViewUtils.setStatusBarPadding.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holder for the single row shown when the list is empty. Its views are found directly with
     * findViewById instead of through ButterKnife.
     */
    final class NoDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout noNetworkLay;
        TextView noDataText;

        public NoDataViewHolder(View view) {
            super(view);
            noDataText = (TextView) view.findViewById(R.id.no_data_tv);
            noNetworkLay = (LinearLayout) view.findViewById(R.id.dangqi_no_network_lay);
        }
    }

    /**
     * ButterKnife fills these fields through the generated ViewBinder when the constructor calls
     * bind, so each annotated id must exist in item_my_dangqi.
     */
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType, which only yields 0 or 1; any other value would
        // leave holder null.
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.item_no_data, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                holder = new NoDataViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_my_dangqi, parent, false);
                ViewUtils.setStatusBarPadding((ViewGroup) view, (Activity) context);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Uses the same emptiness test as getItemViewType, so the holder here is an ItemViewHolder
        // when there are orders and a NoDataViewHolder otherwise. For example, 3 orders give
        // positions 0 to 2 of type 1, while 0 orders give a single position 0 of type 0.
        if (orderList.size() != 0) {
            final JSONObject order = orderList.get(i);
            try {
                // Unlike getJsonValue, the later getString and getInt calls throw JSONException
                // when a key is missing, which skips the rest of this bind.
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("service.cover.image_url", order), ((ItemViewHolder) viewHolder).itemOrderIvService);
                ((ItemViewHolder) viewHolder).itemOrderTvTitle.setText(DeviceUtil.getJsonValue("service.name", order));
                ((ItemViewHolder) viewHolder).itemOrderTvType.setText("服务类型： " + DeviceUtil.getJsonValue("service.category", order));
                ((ItemViewHolder) viewHolder).itemOrderTvTime.setText("档期查询： " + DeviceUtil.getJsonValue("wedding_date", order) + "  " + DeviceUtil.getJsonValue("wedding_time", order));
                // Read before the status branches even though only the last branch shows it, so an
                // order without status_str stops the bind even for statuses 0 to 3.
                String statusStr = order.getString("status_str");
                ((ItemViewHolder) viewHolder).itemOrderContentLay.setOnClickListener(new ServiceOrderClickListener(this, order));
                // The id identifies the order in the cancel and delete listeners, which also take
                // position i.
                final int id = order.getInt("id");
                int status = order.getInt("status");
                ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setVisibility(View.VISIBLE);
                ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.VISIBLE);
                // Both buttons are made visible first because holders are recycled. A holder last
                // bound with status 0 or 1 has its left button hidden, and without the reset a
                // status 2 or 3 row would keep it hidden. Status 0 gives a cancel action and 1 a
                // booking action, each with the left button hidden. Statuses 2 and 3 give a delete
                // action plus a left-button listener. Any other value hides both buttons and shows
                // status_str.
                if (status == 0) {
                    ((ItemViewHolder) viewHolder).itemOrderTvStatus.setText("等待商家回复");
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("取消查询");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(context.getResources().getColor(R.color.gray_text));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.frame_btn);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new CancelOrderClickListener(this, id, i));
                } else if (status == 1) {// 能预订
                    ((ItemViewHolder) viewHolder).itemOrderTvStatus.setText("有档期");
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("立即预订");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new BookClickListener(this, order));
                } else if (status == 2) {
                    ((ItemViewHolder) viewHolder).itemOrderTvStatus.setText("无档期");
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setOnClickListener(new ShowCalendarListener(this));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("删除查询");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new DeleteQueryListener(this, id, i));
                } else if (status == 3) {
                    ((ItemViewHolder) viewHolder).itemOrderTvStatus.setText("档期暂未开放");
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setOnClickListener(new ServiceOrderClickListener(this, order));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setBackgroundResource(R.drawable.biankuang_primery);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setTextColor(context.getResources().getColor(R.color.primary_red));
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setText("删除查询");
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setOnClickListener(new DeleteOrderListener(this, id, i));
                } else {
                    ((ItemViewHolder) viewHolder).itemOrderBtnLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) viewHolder).itemOrderBtnRight.setVisibility(View.GONE);
                    ((ItemViewHolder) viewHolder).itemOrderTvStatus.setText(statusStr);
                }
            } catch (JSONException e) {
                // After a JSONException, the views not yet set keep what they showed for their
                // earlier entry.
                e.printStackTrace();
            }
        } else {
            if (hasNetwork) {
                ((NoDataViewHolder) viewHolder).noNetworkLay.setVisibility(View.GONE);
            } else {
                ((NoDataViewHolder) viewHolder).noNetworkLay.setVisibility(View.VISIBLE);
            }

        }
    }

    //取消查询请求
    public final void cancelOrder(int id, final int i) {
        // Posts the order id and the signed-in user's auth token, which requires context to be a
        // BaseActivity for this cast. The position i goes only to ServiceAppointCancelCallback,
        // which handles the response.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(id));
        params.put("auth_token", ((BaseActivity) context).appContext.getUserEntry().authToken);
        HttpUtils.post("https://api.wedding-service.example/2/api/0/advanceorder/services/cancle", params, new ServiceAppointCancelCallback(this, i));
    }

    @Override
    public final int getItemCount() {
        // An empty list still reports one item so the empty-list row can appear: 0 orders give 1,
        // and 4 orders give 4.
        return orderList.size() == 0 ? 1 : orderList.size();
    }

    // 0：无数据占位，1：查询条目
    @Override
    public final int getItemViewType(int position) {
        // Depends only on the list size, not on position, so at any moment every row has the same
        // type.
        return orderList.size() == 0 ? 0 : 1;
    }
}
