/*
 * Shows one order's details and handles the actions a user can take on it. initViews, initData,
 * initListeners and loadData run in that order, and each needs the views or state set by the one
 * before it. loadData reads the order id from the Intent, shows a loading dialog and hides the
 * pull-to-refresh frame while the order loads. OrderRefreshHandler, the handler and
 * CancelOrderCallback all receive this activity. The order's JSON and phone number are kept in
 * fields that onClick reads for paying, opening the service, chatting and dialing. Cancelling asks
 * for confirmation first and then posts the order id with the session token.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.RongIM;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every clickable view registered in initListeners is routed to the single onClick below, which
 * switches on the view id.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.content_header_left_img)
    ImageView btnBack;

    @Bind(R.id.content_header_tv_cancel)
    TextView contentHeaderTvCancel; //取消订单

    @Bind(R.id.order_detail_tv_orderNo)
    TextView orderDetailTvOrderNo; //订单号

    @Bind(R.id.order_detail_tv_orderTime)
    TextView orderDetailTvOrderTime; //下单时间

    /**
     * The binder fills this from R.id.order_detail_tv_orderReason, which is a different view from
     * orderReason below.
     */
    @Bind(R.id.order_detail_tv_orderReason)
    TextView orderDetailTvOrderReason;

    @Bind(R.id.order_detail_tv_expired)
    TextView orderDetailTvExpired; //预约到期时间

    @Bind(R.id.order_reason)
    TextView orderReason; //预约消息

    @Bind(R.id.order_detail_tv_orderStatus)
    TextView orderDetailTvOrderStatus; //订单状态

    @Bind(R.id.item_order_tv_business)
    TextView itemOrderTvBusiness;

    @Bind(R.id.item_order_iv_service)
    ImageView itemOrderIvService;

    @Bind(R.id.item_order_tv_title)
    TextView itemOrderTvTitle;

    @Bind(R.id.item_order_tv_price)
    TextView itemOrderTvPrice;

    @Bind(R.id.item_order_tv_price_flag)
    TextView itemOrderTvPriceFlag;

    @Bind(R.id.item_order_tv_type)
    TextView itemOrderTvType; // order type

    @Bind(R.id.item_order_tv_time)
    TextView itemOrderTvTime;

    @Bind(R.id.item_order_tv_contact)
    TextView itemOrderTvContact;

    @Bind(R.id.item_order_tv_phone)
    TextView itemOrderTvPhone;

    @Bind(R.id.order_detail_btn_pay)
    TextView payBtn; //去付款按钮

    @Bind(R.id.order_detail_btn_refer)
    LinearLayout orderDetailBtnRefer; //咨询按钮

    @Bind(R.id.order_detail_btn_call)
    LinearLayout orderDetailBtnCall; //拨打电话按钮

    @Bind(R.id.root)
    RelativeLayout root;

    @Bind(R.id.tv_topay)
    TextView tvTopay;

    @Bind(R.id.order_detail_tv_topay)
    TextView orderDetailTvTopay;

    @Bind(R.id.content_bottom)
    LinearLayout contentBottom;

    /**
     * The field name differs from its id: this is the whole service row, and tapping it opens
     * ServiceDetailActivity.
     */
    @Bind(R.id.item_order_content_lay)
    LinearLayout btnToService;

    /**
     * This is 0 when the Intent carries no "id" extra, and that 0 is what cancelOrder would send.
     */
    int orderId;
    double price;
    /**
     * onClick reads this for the pay and service-row cases and expects it to be set before those
     * taps.
     */
    JSONObject orderJson;
    PtrFrameLayout ptrFrame;
    /**
     * An empty string means no number is known, so the call button shows a toast instead of
     * opening the dialer.
     */
    String phone = "";

    @SuppressLint("HandlerLeak")
    Handler handler = new OrderDetailHandler(this);

    @Override
    protected final void initViews() {
        // The layout must be inflated before ButterKnife.bind, because the binder looks each @Bind
        // id up in the current view tree.
        setContentView(R.layout.activity_order_detail);
        butterknife.ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root,this);
    }

    @Override
    protected final void initData() {
        TextView titleTv = (TextView) findViewById(R.id.content_header_center_text);
        titleTv.setText("订单详情");
        contentHeaderTvCancel.setText("取消订单");
        // The refresh frame is looked up by hand because it has no @Bind field.
        ptrFrame = (PtrFrameLayout) findViewById(R.id.order_detail_ptr);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new OrderRefreshHandler(this));
        // A higher resistance makes the header move less than the finger, so 2.2 needs roughly 2.2
        // px of drag per pixel of header travel.
        ptrFrame.setResistance(2.2f);
        // A refresh triggers only once the pull reaches 1.2 times the header height.
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(2000);
        // With false, the refresh starts when the user releases past the threshold, not while
        // still pulling.
        ptrFrame.setPullToRefresh(false);
        // The header stays visible for the whole refresh instead of snapping closed.
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }


    @Override
    protected final void initListeners() {
        btnBack.setOnClickListener(this);
        contentHeaderTvCancel.setOnClickListener(this);
        orderDetailBtnRefer.setOnClickListener(this);
        orderDetailBtnCall.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        btnToService.setOnClickListener(this);
    }

    @Override
    protected final void loadData() {
        orderId = getIntent().getIntExtra("id", 0);
        UiUtil.showLoadingDialog(this, "数据加载中......");
        // The frame stays hidden while the loading dialog covers the first load, so no empty
        // fields are shown.
        ptrFrame.setVisibility(View.GONE);
        ptrFrame.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterknife.ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.order_detail_btn_pay: {
                //跳转到提交订单页面
                Intent i = new Intent(this, SubmitOrderActivity.class);
                // The order is passed as its JSON string because Intent extras cannot carry a
                // JSONObject.
                i.putExtra("json", orderJson.toString());
                startActivity(i);
                break;
            }

            case R.id.item_order_content_lay: {
                Intent i = new Intent(this, ServiceDetailActivity.class);
                // The dotted path selects the nested service._id from the order JSON.
                i.putExtra("id", DeviceUtil.getJsonValue("service._id", orderJson));
                startActivity(i);
                break;
            }
            case R.id.order_detail_btn_refer: {
                //与商家团队私聊咨询
                if (RongIM.getInstance() != null) {
                    // Chat is skipped when RongIM has no instance; otherwise the team id is the
                    // chat target and the team name is its title.
                    RongIM.getInstance().startPrivateChat(this, DeviceUtil.getJsonValue("service.team._id", orderJson), DeviceUtil.getJsonValue("service.team.name", orderJson));
                }
                break;
            }

            case R.id.order_detail_btn_call: {
                //拨打电话
                if (phone.isEmpty()) {
                    UiUtil.showToast(this, "抱歉，该商家没有联系电话");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            }

            case R.id.content_header_left_img: {
                this.finish();
                break;
            }

            case R.id.content_header_tv_cancel: {

                // The variable is final so both anonymous button listeners can dismiss the same
                // dialog.
                final CommonDialog confirmDialog = new CommonDialog(this);
                //确定框
                confirmDialog.showConfirm("取消订单", "确定取消订单？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder();
                        confirmDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });

                break;
            }

        }
    }

    /**
     * The loading dialog shown here stays up until CancelOrderCallback receives the response.
     */
    public final void cancelOrder() {
        UiUtil.showLoadingDialog(this, "正在取消订单......");

        final HashMap<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        // This assumes a logged-in session; the token authorises the cancel request.
        params.put("auth_token", UserManager.getInstance().authToken);

        HttpUtils.post("https://api.shop.example/2/api/0/order/cancle", params, new CancelOrderCallback(this));
    }
}
