/*
 * Fills OrderDetailActivity's views from orderJson when message 1 arrives. It then chooses the
 * bottom bar, the header action and the click listeners by matching status_str against six string
 * resources. It also writes derived values back to the activity: phone from the team contacts and
 * price from the order.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONException;

final class OrderDetailHandler extends Handler {
    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Only what 1 is handled. OrderDetailCallback sends it after storing the data object
            // in orderJson.
            case 1:
                try {
                    this.activity.orderDetailTvOrderNo.setText(this.activity.orderJson.getString("id"));
                    this.activity.orderDetailTvOrderTime.setText(this.activity.orderJson.getString("create_at"));
                    this.activity.orderDetailTvOrderStatus.setText(this.activity.orderJson.getString("status_str"));
                    this.activity.itemOrderTvBusiness.setText(this.activity.orderJson.getJSONObject("service").getJSONObject("team").getString("name"));
                    JSONArray contacts = this.activity.orderJson.getJSONObject("service").getJSONObject("team").getJSONArray("contacts");
                    // Every contact whose type is phone overwrites activity.phone, so with several
                    // such contacts the last one wins. The number comes from that contact's name
                    // field. With none, phone keeps its earlier value.
                    for (int i = 0; i < contacts.length(); i++) {
                        if (contacts.getJSONObject(i).getString("type").equals("phone")) {
                            this.activity.phone = contacts.getJSONObject(i).getString("name");
                        }
                    }
                    // ImageLoader fetches the cover URL and shows it in the service image view
                    // asynchronously.
                    ImageLoader.getInstance().displayImage(this.activity.orderJson.getJSONObject("service").getJSONObject("cover").getString("image_url"), this.activity.itemOrderIvService);
                    this.activity.itemOrderTvTitle.setText(this.activity.orderJson.getJSONObject("service").getString("name"));
                    // optDouble gives NaN when price is absent or not numeric. NaN fails the
                    // equality test below, so the decimal branch is used.
                    this.activity.price = this.activity.orderJson.optDouble("price");
                    // whole prices are shown without decimals
                    if (this.activity.price == Math.floor(this.activity.price)) {
                        // For example, 1999.0 equals its floor and shows as ￥1999.
                        this.activity.itemOrderTvPrice.setText("￥" + (int) this.activity.price);
                    } else {
                        // A price with a fraction, such as 1999.5, keeps its decimal form,
                        // ￥1999.5.
                        this.activity.itemOrderTvPrice.setText("￥" + this.activity.price);
                    }
                    // Every category except this one hides the price flag, and this handler never
                    // makes it visible again.
                    if (!this.activity.orderJson.getJSONObject("service").getString("category").equals("策划布置")) {
                        this.activity.itemOrderTvPriceFlag.setVisibility(View.GONE);
                    }
                    this.activity.itemOrderTvType.setText("服务类型：" + this.activity.orderJson.getJSONObject("service").getString("category"));
                    this.activity.itemOrderTvTime.setText("服务时间：" + this.activity.orderJson.getString("book_datetime"));
                    this.activity.itemOrderTvContact.setText("联系人：" + this.activity.orderJson.getString("username"));
                    this.activity.itemOrderTvPhone.setText("联系电话：" + this.activity.orderJson.getString("phone"));
                    // The branches below compare status_str with string resources. A status
                    // matching none leaves the bottom bar, the header text and the pay button as
                    // they were.
                    String str = this.activity.orderJson.getString("status_str");
                    // Awaiting confirmation: the bottom bar shows the status and the pay button
                    // becomes a link to the service detail.
                    if (str.equals(this.activity.getString(R.string.order_status_to_confirm))) {
                        this.activity.tvTopay.setText("订单状态：");
                        this.activity.orderDetailTvTopay.setText(str);
                        this.activity.payBtn.setText("查看服务");
                        this.activity.payBtn.setOnClickListener(new ViewPaidServiceListener(this));
                    } else if (str.equals(this.activity.getString(R.string.order_status_to_pay))) {
                        this.activity.contentBottom.setVisibility(View.VISIBLE);
                        // 8 sp is converted to pixels and rounded. With scaledDensity 3.0, 8 × 3.0
                        // + 0.5 = 24.5, which truncates to 24 px.
                        this.activity.orderDetailTvTopay.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (8.0F * this.activity.getResources().getDisplayMetrics().scaledDensity + 0.5F));
                        if (this.activity.price != Math.floor(this.activity.price)) {
                            this.activity.orderDetailTvTopay.setText("￥" + this.activity.price);
                        } else {
                            this.activity.orderDetailTvTopay.setText("￥" + (int) this.activity.price);
                        }
                        // expired_at is read with getJsonValue and placed between grey text runs
                        // in a red font through Html.fromHtml.
                        this.activity.orderDetailTvExpired.setText(Html.fromHtml("<font color='#959595'>请在</font><font color='#ff7066'>" + DeviceUtil.getJsonValue("expired_at", this.activity.orderJson) + "</font><font color='#959595'>前完成订单，超时订单将自动关闭</font>"));
                        this.activity.orderDetailTvExpired.setVisibility(View.VISIBLE);
                    } else if (str.equals(this.activity.getString(R.string.order_status_payed))) {
                        this.activity.contentHeaderTvCancel.setVisibility(View.GONE);
                        this.activity.tvTopay.setText("订单状态：");
                        this.activity.orderDetailTvTopay.setText(str);
                        this.activity.payBtn.setText("查看服务");
                        this.activity.payBtn.setOnClickListener(new ViewPayedServiceListener(this));
                    } else if (str.equals(this.activity.getString(R.string.order_status_reject))) {
                        this.activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        this.activity.contentHeaderTvCancel.setText("删除订单");
                        this.activity.contentHeaderTvCancel.setOnClickListener(new DeleteOrderClickListener(this));
                        this.activity.tvTopay.setText("订单状态：");
                        this.activity.orderDetailTvTopay.setText(str);
                        this.activity.payBtn.setVisibility(View.GONE);
                        this.activity.orderReason.setVisibility(View.VISIBLE);
                        this.activity.orderDetailTvOrderReason.setVisibility(View.VISIBLE);
                        String json = DeviceUtil.getJsonValue("message", this.activity.orderJson);
                        // An empty message falls back to a fixed default reason instead of leaving
                        // the row blank.
                        if (json.isEmpty()) {
                            this.activity.orderDetailTvOrderReason.setText("商家没有档期");
                        } else {
                            this.activity.orderDetailTvOrderReason.setText(json);
                        }
                    } else if (str.equals(this.activity.getString(R.string.order_status_expiry))) {
                        this.activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        this.activity.contentHeaderTvCancel.setText("删除订单");
                        this.activity.contentHeaderTvCancel.setOnClickListener(new ExpiredDeleteOrderListener(this));
                        this.activity.tvTopay.setText("订单状态：");
                        this.activity.orderDetailTvTopay.setText(str);
                        this.activity.payBtn.setVisibility(View.GONE);
                    } else if (str.equals(this.activity.getString(R.string.order_status_end))) {
                        this.activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                        this.activity.contentHeaderTvCancel.setText("立即评价");
                        this.activity.contentHeaderTvCancel.setOnClickListener(new RateServiceListener(this));
                        this.activity.tvTopay.setText("订单状态：");
                        this.activity.orderDetailTvTopay.setText(str);
                        this.activity.payBtn.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Any missing required key throws partway through. Views set before that point
                    // keep their new values, and later ones keep their old content.
                    e.printStackTrace();
                }
                break;
        }
    }
}
