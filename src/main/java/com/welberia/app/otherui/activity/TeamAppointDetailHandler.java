/*
 * Fills the team appointment detail screen from the activity's teamInfo JSON when it receives
 * message 1, and ignores other messages. Text fields are read by dotted paths through
 * DeviceUtil.getJsonValue, and the phone number is taken from the team's contacts array. The
 * numeric status decides which buttons appear and which listeners they get. The root view is made
 * visible and the loading dialog closed whether filling succeeds or throws.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

final class TeamAppointDetailHandler extends Handler {
    final TeamAppointDetailActivity activity;

    TeamAppointDetailHandler(TeamAppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                try {
                    this.activity.itemOrderTvTitle.setText(DeviceUtil.getJsonValue("team.name", this.activity.teamInfo));
                    String address = DeviceUtil.getJsonValue("team.location.address", this.activity.teamInfo);
                    // An empty address hides the location line instead of showing a blank one.
                    if(!address.isEmpty()) {
                        this.activity.itemOrderTvLocate.setText(address);
                    }
                    else {
                        this.activity.itemOrderTvLocate.setVisibility(View.GONE);
                    }

                    ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("team.logo_url", this.activity.teamInfo), this.activity.ivTeam);
                    this.activity.itemOrderTvType.setText("店铺类型： " + DeviceUtil.getJsonValue("team.roles", this.activity.teamInfo));
                    this.activity.itemOrderTvCreatDate.setText("查询时间: " + DeviceUtil.getJsonValue("create_at", this.activity.teamInfo));
                    this.activity.itemOrderTvWedDate.setText("看店时间： " + DeviceUtil.getJsonValue("book_date", this.activity.teamInfo) + " " + DeviceUtil.getJsonValue("book_time", this.activity.teamInfo));
                    this.activity.itemOrderTvContact.setText("联系人： " + DeviceUtil.getJsonValue("username", this.activity.teamInfo));
                    // These direct getters throw JSONException when "team" or "contacts" is
                    // missing, which skips the message and status setup below.
                    JSONArray contacts = this.activity.teamInfo.getJSONObject("team").getJSONArray("contacts");
                    int index = 0;
                    while (index < contacts.length()) {
                        // Every contact whose type is "phone" overwrites activity.phone with its
                        // "name", so the last one wins: phone entries A then B leave B. With no
                        // phone contact, phone keeps its earlier value.
                        if (contacts.getJSONObject(index).getString("type").equals("phone")) {
                            this.activity.phone = contacts.getJSONObject(index).getString("name");
                        }

                        ++index;
                    }

                    String messageText = DeviceUtil.getJsonValue("message", this.activity.teamInfo);
                    // An empty message hides the message layout.
                    if (messageText.length() == 0) {
                        this.activity.messageLay.setVisibility(View.GONE);
                    }
                    else {
                        this.activity.tvMessage.setText(messageText);
                    }

                    String statusText = DeviceUtil.getJsonValue("status_str", this.activity.teamInfo);
                    // getInt throws if status is missing, leaving the buttons in their layout
                    // state.
                    int status = this.activity.teamInfo.getInt("status");
                    // Status 0 means waiting for the merchant: the submit button is hidden, and
                    // the header label cancels only after a confirmation dialog.
                    if (status == 0) {
                        this.activity.orderDetailTvStatus.setText("等待商家回复");
                        this.activity.orderDetailBtnSubmit.setVisibility(View.GONE);
                        this.activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        this.activity.contentHeaderTvCancel.setText("取消预约");
                        this.activity.contentHeaderTvCancel.setOnClickListener(new CancelWaitingAppointClickListener(this));
                    }
                    else if (status == 1) {
                        // Status 1 means accepted: the header label cancels through
                        // CancelAppointClickListener, and the submit button opens the team detail
                        // through OpenTeamDetailListener. The button's visibility is not changed
                        // here.
                        this.activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        this.activity.contentHeaderTvCancel.setText("取消预约");
                        this.activity.contentHeaderTvCancel.setOnClickListener(new CancelAppointClickListener(this));
                        this.activity.orderDetailTvStatus.setText("预约成功");
                        this.activity.orderDetailBtnSubmit.setOnClickListener(new OpenTeamDetailListener(this));
                    }
                    else if (status == 2) {
                        // Status 2 means refused: the submit button is relabelled to delete the
                        // appointment, and the header label is left as it was.
                        this.activity.orderDetailTvStatus.setText("预约被拒绝");
                        this.activity.orderDetailBtnSubmit.setText("删除预约");
                        this.activity.orderDetailBtnSubmit.setOnClickListener(new DeleteAppointClickListener(this));
                    }
                    else {
                        // Any other status shows the server's status_str text and hides the submit
                        // button.
                        this.activity.orderDetailTvStatus.setText(statusText);
                        this.activity.orderDetailBtnSubmit.setVisibility(View.GONE);
                    }

                    // If a JSONException happens above, the catch below still shows the screen
                    // and closes the loading dialog.
                    this.activity.root.setVisibility(View.VISIBLE);
                    UiUtil.dismissLoadingDialog();
                    return;
                }
                catch (JSONException e) {
                    // The screen shows whatever fields were set before the exception.
                    e.printStackTrace();
                    this.activity.root.setVisibility(View.VISIBLE);
                    UiUtil.dismissLoadingDialog();
                    return;
                }
            }
            default: {
                return;
            }
        }
    }
}
