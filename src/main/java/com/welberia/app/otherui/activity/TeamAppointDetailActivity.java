/*
 * Shows one team appointment, picked by the int extra "id". From this screen the user can go back,
 * cancel the appointment, chat with the team, dial its phone or open the team's page. Views are
 * bound in initViews, and initData then sets up the header and the pull-to-refresh layout.
 * initData must run before initListeners, because initListeners uses ptrLayout to start the first
 * refresh behind a loading dialog. Fetching and handling results are handed to the refresh
 * handler, the dialog listeners and the cancel callback, each of which is given this activity.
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
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.RongIM;

import java.util.HashMap;

import org.json.JSONObject;

public class TeamAppointDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Taken from the intent in initListeners and sent as order_id when cancelling. It is 0 when
     * the extra is absent.
     */
    int orderId;
    /**
     * onClick reads team._id and team.name from this object. The card-tap branch does nothing
     * while it is still null.
     */
    JSONObject teamInfo;
    /**
     * An empty string means there is no number, and the call button then shows a toast instead of
     * opening the dialer.
     */
    String phone = "";
    @Bind(R.id.order_detail_tv_status)
    TextView orderDetailTvStatus;
    @Bind(R.id.order_detail_btn_submit)
    TextView orderDetailBtnSubmit;
    @Bind(R.id.content_header_left_img)
    ImageView btnBack;
    @Bind(R.id.item_order_iv_team)
    CircleImageView ivTeam;
    @Bind(R.id.item_order_tv_title)
    TextView itemOrderTvTitle;
    @Bind(R.id.item_order_tv_locate)
    TextView itemOrderTvLocate;
    @Bind(R.id.order_detail_btn_refer)
    LinearLayout orderDetailBtnRefer;
    @Bind(R.id.order_detail_btn_call)
    LinearLayout orderDetailBtnCall;
    @Bind(R.id.content_header_tv_cancel)
    TextView contentHeaderTvCancel;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.item_order_tv_creat_date)
    TextView itemOrderTvCreatDate;
    @Bind(R.id.item_order_tv_wed_date)
    TextView itemOrderTvWedDate;
    @Bind(R.id.item_order_tv_contact)
    TextView itemOrderTvContact;
    @Bind(R.id.item_order_tv_type)
    TextView itemOrderTvType;
    @Bind(R.id.apoint_tv_message)
    TextView tvMessage;
    @Bind(R.id.appoint_message_lay)
    LinearLayout messageLay;
    @Bind(R.id.item_order_content_lay)
    LinearLayout BtnToService;
    PtrFrameLayout ptrLayout;
    @SuppressLint("HandlerLeak")
    Handler handler = new TeamAppointDetailHandler(this);

    @Override
    protected final void initViews() {
        // The layout must be set before ButterKnife.bind, otherwise the required views cannot be
        // found.
        setContentView(R.layout.activity_team_appoint_detail);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.content_header_center_text)).setText("预约看店");
        contentHeaderTvCancel.setText("取消预约");

        // ptrLayout is looked up here rather than bound, so it stays null until initData has run.
        ptrLayout = (PtrFrameLayout) findViewById(R.id.order_detail_ptr);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(TeamAppointDetailActivity.this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setPtrHandler(new TeamAppointRefreshHandler(this));
        // The content moves at 1/2.2 of the finger's drag. A refresh starts only past 1.2 times
        // the header height: with a 60 px header that is 72 px. Because pull-to-refresh is false,
        // the refresh fires on release rather than during the pull.
        ptrLayout.setResistance(2.2f);
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(2000);
        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected final void loadData() {
        // All six clickable views share one listener, and onClick tells them apart by view ID.
        btnBack.setOnClickListener(this);
        contentHeaderTvCancel.setOnClickListener(this);
        orderDetailBtnRefer.setOnClickListener(this);
        orderDetailBtnCall.setOnClickListener(this);
        orderDetailBtnSubmit.setOnClickListener(this);
        BtnToService.setOnClickListener(this);
    }

    @Override
    protected final void initListeners() {
        orderId = getIntent().getIntExtra("id", 0);
        UiUtil.showLoadingDialog(TeamAppointDetailActivity.this, "数据加载中......");
        // The content stays hidden under the loading dialog, and autoRefresh then triggers the
        // refresh handler without a user pull.
        root.setVisibility(View.GONE);
        ptrLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_header_left_img:
                finish();
                break;
            case R.id.content_header_tv_cancel:
                final CommonDialog dialog = new CommonDialog(this);
                // The same dialog is passed to both listeners so that either button can act on it.
                dialog.showConfirm("删除预约", "确定删除预约？", "确定", "取消",
                        new ConfirmAppointActionListener(this, dialog), new CancelAppointDialogListener(this, dialog));
                break;
            case R.id.order_detail_btn_refer:
                // When no RongIM instance exists, the tap does nothing.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(this, DeviceUtil.getJsonValue("team._id",teamInfo),  DeviceUtil.getJsonValue("team.name",teamInfo));
                }
                break;
            case R.id.order_detail_btn_call:
                if (!phone.isEmpty()) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else UiUtil.showToast(TeamAppointDetailActivity.this, "抱歉，该商家没有联系电话");
                break;
            case R.id.item_order_content_lay:
                // Until team data is present, a tap on the card is ignored.
                if(teamInfo!=null){
                    Intent i = new Intent(this, TeamDetailActivity.class);
                    i.putExtra("id",DeviceUtil.getJsonValue("team._id",teamInfo));
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * 取消预约
     */
    public final void cancelAppoint() {
        // Shows a loading dialog, then posts the order ID and the current user's auth token to the
        // cancel endpoint. The response goes to CancelTeamAppointCallback.
        UiUtil.showLoadingDialog(TeamAppointDetailActivity.this, "正在取消预订......");
        HashMap<String, String> params = new HashMap<String, String>();
        // Appending "" turns the int into its decimal text, for example 0 when the intent carried
        // no id.
        params.put("order_id", orderId + "");
        params.put("auth_token", appContext.getUserEntry().authToken);
        HttpUtils.post("https://api.service.example/2/api/0/advanceorder/team/cancle", params, new CancelTeamAppointCallback(TeamAppointDetailActivity.this));
    }

}
