/*
 * Puts the work inquiry detail into the views on the looper of the thread that built it, reading
 * activity.workJson after WorkAppointDetailCallback has stored it. Text fields come from dotted
 * paths through DeviceUtil.getJsonValue. The phone number comes from the work owner's contacts
 * array. The numeric status picks both the status label and the header action text.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fills the work inquiry detail screen from workJson when message 1 arrives; other messages are
 * ignored.
 */
final class WorkAppointHandler extends Handler {
    final WorkAppointDetailActivity activity;

    WorkAppointHandler(WorkAppointDetailActivity activity) {
        // The no-argument Handler constructor binds to the creating thread's looper, so this must
        // be built on the main thread for the view updates to be legal.
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                try {
                    activity.itemOrderTvBusiness.setText(DeviceUtil.getJsonValue("work.user.name", activity.workJson));
                    ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("work.cover.image_url", activity.workJson), activity.itemOrderIvService);
                    activity.itemOrderTvTitle.setText(DeviceUtil.getJsonValue("work.title", activity.workJson));
                    activity.itemOrderTvType.setText("作品类型： " + DeviceUtil.getJsonValue("work.category.subcategory", activity.workJson));
                    activity.itemOrderTvCreatDate.setText("查询时间: " + DeviceUtil.getJsonValue("create_at", activity.workJson));
                    activity.itemOrderTvWedDate.setText("婚礼时间： " + DeviceUtil.getJsonValue("wedding_date", activity.workJson));
                    activity.itemOrderTvBudget.setText("婚礼预算： " + DeviceUtil.getJsonValue("price_range", activity.workJson));
                    activity.itemOrderTvContact.setText("联系人： " + DeviceUtil.getJsonValue("username", activity.workJson));
                    // the last contact of type "phone" wins; without contacts the phone stays empty
                    JSONArray contacts = activity.workJson.getJSONObject("work").getJSONObject("user").optJSONArray("contacts");
                    for (int i = 0; contacts != null && i < contacts.length(); i++) {
                        if (contacts.getJSONObject(i).getString("type").equals("phone")) {
                            // Example: contacts [phone A, wechat B, phone C] leave activity.phone
                            // set to C.
                            activity.phone = contacts.getJSONObject(i).getString("name");
                        }
                    }
                    String note = DeviceUtil.getJsonValue("message", activity.workJson);
                    // An empty message hides the whole message layout.
                    if (note.length() == 0) {
                        // Once hidden, the layout stays GONE. A later message 1 with a non-empty
                        // note sets the text but does not make the layout visible again.
                        activity.messageLay.setVisibility(View.GONE);
                    } else {
                        activity.messageText.setText(note);
                    }
                    String statusText = DeviceUtil.getJsonValue("status_str", activity.workJson);
                    // getInt throws JSONException when status is absent or not numeric.
                    int status = activity.workJson.getInt("status");
                    // The header action cancels while the shop has not answered and deletes once it
                    // has; both go through the same cancel request.
                    activity.orderDetailBtnSubmit.setVisibility(View.GONE);
                    activity.orderDetailBtnCheck.setVisibility(View.GONE);
                    // Statuses 0 to 2 use fixed labels. Any other value shows the server's
                    // status_str and hides the header action. Example: status 3 displays
                    // status_str and offers neither cancel nor delete.
                    if (status == 0) {
                        activity.orderDetailTvStatus.setText("等待商家回复");
                        activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        activity.contentHeaderTvCancel.setText("取消询价");
                    } else if (status == 1) {
                        activity.orderDetailTvStatus.setText("费用已反馈");
                        activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        activity.contentHeaderTvCancel.setText("删除询价");
                    } else if (status == 2) {
                        activity.orderDetailTvStatus.setText("费用不公开");
                        activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        activity.contentHeaderTvCancel.setText("删除询价");
                    } else {
                        activity.orderDetailTvStatus.setText(statusText);
                        activity.contentHeaderTvCancel.setVisibility(View.GONE);
                    }
                    // The root is shown only after every field is filled; a parse error leaves it
                    // hidden.
                    activity.root.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
