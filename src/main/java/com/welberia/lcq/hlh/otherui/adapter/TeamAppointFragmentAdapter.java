/*
 * Shows a user's team appointment orders, one JSONObject each, in a RecyclerView, with a single
 * placeholder row when there are none. getItemCount and getItemViewType both work from
 * orders.size(). An empty list gives one row of type 0 with the no-data layout, and otherwise
 * there is one row of type 1 per order. onBindViewHolder fills an order row from its JSON and
 * picks the status text and buttons from the integer status. The button listeners hold this
 * adapter, and cancelOrder posts the cancel request with a callback that gets the adapter and the
 * row position.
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

public final class TeamAppointFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The caller's list itself, not a copy, so its current size is what the next getItemCount,
   * getItemViewType or onBindViewHolder call sees.
   */
  ArrayList<JSONObject> orders;
  Context context;
  LayoutInflater inflater;
  /**
   * Read only while orders is empty: false shows noNetworkLay in the placeholder row, and true
   * hides it. Changing it takes effect only when that row is bound again.
   */
  public boolean loaded = false;

  public TeamAppointFragmentAdapter(ArrayList<JSONObject> orders, Context context) {
    this.orders = orders;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  /**
   * Sends order_id and the current user's auth token as form parameters. The token is read through
   * context cast to BaseActivity, so the adapter must be built with such an activity.
   * TeamAppointCancelCallback receives this adapter and the position for the reply.
   */
  public final void cancelOrder(final int orderId, final int position) {
    HashMap<String, String> params = new HashMap<>();
    params.put("order_id", String.valueOf(orderId));
    params.put("auth_token", ((BaseActivity) context).appContext.getUserEntry().authToken);
    HttpUtils.post("https://api.appserver.example/2/api/0/advanceorder/team/cancle", params,
        new TeamAppointCancelCallback(this, position));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Stays null for any viewType other than 0 or 1, but getItemViewType only returns those two.
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case 0:
        View noDataView = inflater.inflate(R.layout.item_no_data, parent, false);
        // The cast needs context to be an Activity, and any other Context throws
        // ClassCastException here.
        ViewUtils.setStatusBarPadding((ViewGroup) noDataView, (Activity) context);
        viewHolder = new NoDataViewHolder(noDataView);
        break;
      case 1:
        View itemView = inflater.inflate(R.layout.item_my_dangqi, parent, false);
        ViewUtils.setStatusBarPadding((ViewGroup) itemView, (Activity) context);
        viewHolder = new ItemViewHolder(itemView);
        break;
    }
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // An empty list means getItemViewType gave 0 for this row, so the holder is a
    // NoDataViewHolder.
    if (orders.size() == 0) {
      //列表为空时，根据是否已加载切换提示布局
      if (loaded) {
        ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.GONE);
      } else {
        ((NoDataViewHolder) holder).noNetworkLay.setVisibility(View.VISIBLE);
      }
    } else {
      // With a non-empty list getItemCount equals orders.size(), so position is a valid index.
      final JSONObject json = orders.get(position);
      try {
        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("team.logo_url",
                json),
            ((ItemViewHolder) holder).itemOrderIvService
        );
        ((ItemViewHolder) holder).itemOrderTvTitle.setText(
            DeviceUtil.getJsonValue("team.name", json));
        ((ItemViewHolder) holder).itemOrderTvType.setText(
            "店铺类型： " + DeviceUtil.getJsonValue("team.roles", json));
        ((ItemViewHolder) holder).itemOrderTvTime.setText(
            "看店时间： " + DeviceUtil.getJsonValue("book_date", json) + "  " +
            DeviceUtil.getJsonValue("book_time", json)
        );
        // Read for every row but shown only in the last branch, for statuses other than 0, 1 and
        // 2.
        final String status_str = DeviceUtil.getJsonValue("status_str", json);
        ((ItemViewHolder) holder).itemOrderContentLay.setOnClickListener(
            new TeamAppointContentClickListener(this, json));
        // getInt throws JSONException when id or status is missing or not a number. The catch
        // below then ends binding, so the status text and buttons keep whatever this holder showed
        // before.
        final int orderId=json.getInt("id");
        int status = json.getInt("status");
        ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.VISIBLE);
        ((ItemViewHolder) holder).itemOrderBtnRight.setVisibility(View.VISIBLE);
        // Both buttons were just made visible because holders are reused: a holder last bound to a
        // status 2 row still has its left button shown, so each branch hides only what it does not
        // use. Status 0 offers only cancelling with orderId and position. Status 1 offers only a
        // shop link. Status 2 shows a reason link on the left and delete on the right. Any other
        // value hides both buttons and shows status_str.
        if (status == 0) {//等待接单
          ((ItemViewHolder) holder).itemOrderTvStatus.setText("等待商家回复");
          ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.GONE);

          ((ItemViewHolder) holder).itemOrderBtnRight.setText("取消预约");
          ((ItemViewHolder) holder).itemOrderBtnRight.setTextColor(context.getResources().getColor(
              R.color.gray_text));
          ((ItemViewHolder) holder).itemOrderBtnRight.setBackgroundResource(R.drawable.frame_btn);
          ((ItemViewHolder) holder).itemOrderBtnRight.setOnClickListener(
              new TeamAppointCancelClickListener(this, orderId, position));
        } else if (status == 1) {
          ((ItemViewHolder) holder).itemOrderTvStatus.setText("预约成功");
          ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.GONE);

          ((ItemViewHolder) holder).itemOrderBtnRight.setText("查看商家");
          ((ItemViewHolder) holder).itemOrderBtnRight.setTextColor(context.getResources().getColor(
              R.color.primary_red));
          ((ItemViewHolder) holder).itemOrderBtnRight.setBackgroundResource(
              R.drawable.biankuang_primery);
          ((ItemViewHolder) holder).itemOrderBtnRight.setOnClickListener(
              new TeamAppointShopClickListener(this, json));

        } else if (status == 2) {
          ((ItemViewHolder) holder).itemOrderTvStatus.setText("预约被拒绝");

          ((ItemViewHolder) holder).itemOrderBtnLeft.setText("查看原因");
          ((ItemViewHolder) holder).itemOrderBtnLeft.setOnClickListener(
              new TeamAppointContentClickListener(this, json));

          ((ItemViewHolder) holder).itemOrderBtnRight.setBackgroundResource(
              R.drawable.biankuang_primery);
          ((ItemViewHolder) holder).itemOrderBtnRight.setTextColor(context.getResources().getColor(
              R.color.primary_red));
          ((ItemViewHolder) holder).itemOrderBtnRight.setText("删除");
          ((ItemViewHolder) holder).itemOrderBtnRight.setOnClickListener(
              new TeamAppointDeleteClickListener(this, orderId, position)
          );
        } else {
          ((ItemViewHolder) holder).itemOrderBtnLeft.setVisibility(View.GONE);
          ((ItemViewHolder) holder).itemOrderBtnRight.setVisibility(View.GONE);
          ((ItemViewHolder) holder).itemOrderTvStatus.setText(status_str);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final int getItemCount() {
    //如果预约列表为空，返回1，显示无数据界面
    return orders.size() == 0 ? 1 : orders.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // The type depends only on whether the list is empty, not on position: 0 for the placeholder
    // row, 1 for every order row.
    int viewType = orders.size() == 0 ? 0 : 1;
    return viewType;
  }

  /**
   * Finds its views with findViewById instead of ButterKnife, and onBindViewHolder only changes
   * noNetworkLay.
   */
  final class NoDataViewHolder extends RecyclerView.ViewHolder {
    LinearLayout noNetworkLay;
    TextView noDataTv;

    public NoDataViewHolder(View itemView) {
      super(itemView);
      noDataTv = (TextView) itemView.findViewById(R.id.no_data_tv);
      noNetworkLay = (LinearLayout) itemView.findViewById(R.id.dangqi_no_network_lay);
    }
  }

  /**
   * Its fields are not private so the ViewBinder for this holder can assign them when
   * ButterKnife.bind runs in the constructor.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_order_tv_status) TextView itemOrderTvStatus;
    @Bind(R.id.item_order_btn_right) TextView itemOrderBtnRight;
    @Bind(R.id.item_order_btn_left) TextView itemOrderBtnLeft;
    @Bind(R.id.item_order_tv_time) TextView itemOrderTvTime;
    @Bind(R.id.item_order_tv_type) TextView itemOrderTvType;
    @Bind(R.id.item_order_tv_title) TextView itemOrderTvTitle;
    @Bind(R.id.item_order_iv_service) CircleImageView itemOrderIvService;
    @Bind(R.id.item_order_content_lay) InterceptLinearLayout itemOrderContentLay;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
