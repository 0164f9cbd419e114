/*
 * Shows one service appointment, identified by the integer "id" extra, and lets the user cancel
 * it, chat with the service team, dial the merchant or open the service page. Loading goes through
 * the pull-to-refresh layout: initData sets it up with AppointDetailRefreshHandler, and
 * initListeners hides the content, shows a loading dialog and starts a refresh. orderJson and
 * phone are the shared state that the click handlers read; phone starts empty, and orderJson is
 * queried by dotted paths. Cancelling asks for confirmation first, then posts the order id and the
 * user token, and the reply goes to CancelAppointCallback.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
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

public class ServiceAppointDetailActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.content_header_left_img)
    ImageView btnBack;
    @Bind(R.id.content_header_tv_cancel)
    TextView contentHeaderTvCancel;
    @Bind(R.id.item_order_tv_business)
    TextView itemOrderTvBusiness;
    @Bind(R.id.item_order_tv_title)
    TextView itemOrderTvTitle;
    @Bind(R.id.item_order_tv_price)
    TextView itemOrderTvPrice;
    @Bind(R.id.item_order_tv_price_flag)
    TextView itemOrderTvPriceFlag;
    @Bind(R.id.item_order_tv_type)
    TextView itemOrderTvType;
    @Bind(R.id.order_detail_btn_refer)
    LinearLayout orderDetailBtnRefer;
    @Bind(R.id.order_detail_btn_call)
    LinearLayout orderDetailBtnCall;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.item_order_tv_creat_date)
    TextView itemOrderTvCreatDate;
    @Bind(R.id.item_order_tv_wed_date)
    TextView itemOrderTvWedDate;
    @Bind(R.id.item_order_tv_contact)
    TextView itemOrderTvContact;
    @Bind(R.id.item_order_iv_service)
    ImageView itemOrderIvService;
    @Bind(R.id.apoint_tv_message)
    TextView tvMessage;
    @Bind(R.id.appoint_message_lay)
    LinearLayout messageLay;
    @Bind(R.id.item_order_content_lay)
    LinearLayout BtnToService;
    /**
     * Order id taken from the intent; it is 0 when the extra is missing.
     */
    int appointId;
    /**
     * Starts empty, and while it is empty the call button shows a toast instead of dialing.
     */
    String phone = "";
    @Bind(R.id.order_detail_tv_status)
    TextView orderDetailTvStatus;
    @Bind(R.id.order_detail_btn_submit)
    TextView orderDetailBtnSubmit;
    @Bind(R.id.order_detail_btn_check)
    TextView orderDetailBtnCheck;
    PtrFrameLayout refreshLayout;
    JSONObject orderJson;


    @SuppressLint("HandlerLeak")
    Handler handler = new ServiceAppointDetailHandler(this);

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_service_appoint_detail);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void initListeners() {
        // Relies on initData having created refreshLayout; autoRefresh starts a refresh in code,
        // which runs the PtrHandler set there, while root stays hidden.
        appointId = getIntent().getIntExtra("id", 0);
        UiUtil.showLoadingDialog(this, "数据加载中.......");
        root.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    public final void cancelAppointment() {
        UiUtil.showLoadingDialog(this, "正在取消预约......");
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a decimal string, e.g. 42 becomes "42"; the token comes from the user
        // held in app from the base class.
        map.put("order_id", appointId + "");
        map.put("auth_token", appContext.getUserEntry().authToken);
        HttpUtils.post("https://api.service.example/2/api/0/advanceorder/services/cancle",
                map, new CancelAppointCallback(this));
    }

    @Override
    protected void initData() {
        TextView title = (TextView) this.findViewById(R.id.content_header_center_text);
        title.setText("档期查询");
        contentHeaderTvCancel.setText("取消预约");
        // Found by hand because it has no @Bind annotation.
        refreshLayout = (PtrFrameLayout) findViewById(R.id.order_detail_ptr);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new AppointDetailRefreshHandler(this));
        // A resistance of 2.2 makes the header move slower than the finger, and the header has to
        // be pulled to 1.2 times its height to count as a refresh.
        refreshLayout.setResistance(2.2f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // The header takes 200 ms to slide back after release and 2000 ms to close once a refresh
        // finishes.
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        // With pullToRefresh false the refresh starts on release past the threshold, not as soon
        // as the threshold is crossed, and the header stays visible while refreshing.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected void loadData() {
        btnBack.setOnClickListener(this);
        contentHeaderTvCancel.setOnClickListener(this);
        orderDetailBtnRefer.setOnClickListener(this);
        orderDetailBtnCall.setOnClickListener(this);
        orderDetailBtnCheck.setOnClickListener(this);
        orderDetailBtnSubmit.setOnClickListener(this);
        BtnToService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_header_left_img:
                this.finish();
                break;
            case R.id.content_header_tv_cancel:
                // The dialog is final so that both listeners can dismiss it. Cancellation only
                // happens through the confirm button.
                final CommonDialog dialog = new CommonDialog(this);
                dialog.showConfirm("删除查询", "确定删除查询？", "确定",
                        "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                cancelAppointment();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                break;

            case R.id.order_detail_btn_refer:
                // The chat opens only when a RongIM instance exists, using the team id and name
                // read from orderJson.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(this, DeviceUtil.getJsonValue("service.team._id", orderJson), DeviceUtil.getJsonValue("service.team.name", orderJson));
                }
                break;

            case R.id.order_detail_btn_call:
                if (phone.isEmpty()) {
                    UiUtil.showToast(this, "抱歉，该商家没有联系电话");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
            case R.id.item_order_content_lay:
                // Opens the service page and passes service._id from orderJson as the "id" extra.
                Intent intent = new Intent(this, ServiceDetailActivity.class);
                intent.putExtra("id", DeviceUtil.getJsonValue("service._id", orderJson));
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onResume() {
       super.onResume();
        // Rebinding on resume reassigns every bound view field.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, every bound view field is null.
        ButterKnife.unbind(this);
    }
}
