/*
 * Renders ServiceDetailActivity from handler messages. Message 1 is sent by
 * ServiceDetailDataCallback once serviceJson holds the data object. It fills the header, price,
 * stats, team, content grid, introduction list, props, order and payment notes and works grid,
 * then dismisses the loading dialog and shows root. Messages 2 and 3 are sent by
 * CollectRequestCallback; they move the collection count in pendingIndex up or down by one and
 * switch the collect icon and the collected flag. A JSONException during message 1 still dismisses
 * the dialog and shows root, leaving any fields already set in place.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.layout.FixedGridLayoutManager;
import com.welberia.lcq.hlh.layout.MeasuredLinearLayoutManager;
import com.welberia.lcq.hlh.otherui.adapter.ServiceDetailRvAdapter;
import com.welberia.lcq.hlh.otherui.adapter.ServiceDetailWorkAdapter;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServiceDetailHandler extends Handler {
    final ServiceDetailActivity activity;

    ServiceDetailHandler(ServiceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            try {
                // introduce is required: a missing object throws here, before anything is shown.
                JSONObject introduce = activity.serviceJson.getJSONObject("introduce");
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", activity.serviceJson), activity.testImage);
                // Any category other than this one hides the price layout and relabels the buy
                // button.
                if (!DeviceUtil.getJsonValue("category", activity.serviceJson).equals("策划布置")) {
                    activity.priceLay.setVisibility(View.GONE);
                    activity.serviceDetailBtnBuy.setText("立即购买");
                }
                // Example: 199.0 shows as ￥199, while 199.5 shows as ￥199.5.
                double price = activity.serviceJson.optDouble("price");
                // Whole prices are shown without decimals
                if (price == Math.floor(price))
                    activity.priceTextView.setText((new StringBuilder("￥")).append((int)price).toString());
                else
                    activity.priceTextView.setText((new StringBuilder("￥")).append(price).toString());
                activity.contentHeaderCenterText.setText("服务详情");
                activity.serviceDetailTvName.setText(DeviceUtil.getJsonValue("name", activity.serviceJson));
                // This builds "category  •  tag1 tag2 " when tags exist, or just the category
                // otherwise, with a trailing space after each tag.
                StringBuilder describe = new StringBuilder();
                describe.append(DeviceUtil.getJsonValue("category", activity.serviceJson));
                JSONArray jsonarray = introduce.optJSONArray("tags");
                if (jsonarray != null && jsonarray.length() != 0)
                {
                    describe.append("  •  ");
                    for (int j = 0; j < jsonarray.length(); j++)
                        describe.append(jsonarray.get(j)).append(" ");
                }
                activity.serviceDetailTvDescribe.setText(new String(describe));
                // pendingIndex keeps its prior value when the pins lookup comes back empty, and it
                // is the count that messages 2 and 3 later adjust.
                if (!DeviceUtil.getJsonValue("stats.pins", activity.serviceJson).equals(""))
                    activity.pendingIndex = Integer.parseInt(DeviceUtil.getJsonValue("stats.pins", activity.serviceJson));
                activity.serviceDetailTvCollect.setText(String.valueOf(activity.pendingIndex));
                activity.serviceDetailTvComment.setText(DeviceUtil.getJsonValue("stats.comments", activity.serviceJson));
                activity.serviceDetailTvNum.setText(DeviceUtil.getJsonValue("stats.orders", activity.serviceJson));
                // Only the literal string "false" leaves the service uncollected; any other value
                // marks it collected and swaps in the highlighted icon.
                if (DeviceUtil.getJsonValue("is_pins", activity.serviceJson).equals("false"))
                {
                    activity.collected = false;
                } else
                {
                    activity.collected = true;
                    activity.serviceDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.ico40_collection_hover), null, null);
                }
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("team.logo_url", activity.serviceJson), activity.serviceDetailIvTeam, UiUtil.createImageOptions(R.drawable.dimg_100_100));
                activity.serviceDetailTvTeamName.setText(DeviceUtil.getJsonValue("team.name", activity.serviceJson));
                activity.serviceDetailTvTeamLocate.setText(DeviceUtil.getJsonValue("team.location", activity.serviceJson));
                // The listener reads serviceJson when the click happens, not now.
                activity.serviceDetailTeamLay.setOnClickListener(new TeamClickListener(this));
                JSONArray items = introduce.getJSONArray("items");
                // An empty items array hides the content header and sets no grid adapter.
                if (items.length() == 0)
                    activity.serviceContentHeader.setVisibility(View.GONE);
                else
                    activity.serviceDetailGridView.setAdapter(new ServiceContentAdapter(this, items));
                activity.serviceDetailRv.setLayoutManager(new MeasuredLinearLayoutManager(activity));
                activity.serviceDetailRv.setAdapter(new ServiceDetailRvAdapter(activity, introduce));
                JSONArray props = introduce.optJSONArray("props");
                // The props section is hidden when the array is missing or empty, and also further
                // down when no prop has a non-empty value.
                if (props == null || props.length() == 0)
                {
                    activity.servicePropsLay.setVisibility(View.GONE);
                } else
                {
                    StringBuilder stringbuilder3 = new StringBuilder();
                    // Stays true while no prop has a value
                    boolean flag = true;
                    for (int i1 = 0; i1 < props.length(); i1++)
                    {
                        JSONObject prop = props.getJSONObject(i1);
                        String value = DeviceUtil.getJsonValue("value", prop);
                        if (!value.isEmpty())
                        {
                            // Each prop with a value becomes an indented HTML line, with the name
                            // in one color and the value in another, rendered through
                            // Html.fromHtml.
                            stringbuilder3.append("&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ff7066'>").append(DeviceUtil.getJsonValue("name", prop)).append(":&nbsp;</font><font color='#959595'>").append(value).append("</font><br>");
                            flag = false;
                        }
                    }
                    if (flag)
                        activity.servicePropsLay.setVisibility(View.GONE);
                    else
                        activity.serviceTvProps.setText(Html.fromHtml(new String(stringbuilder3)));
                }
                String orderIllustration = DeviceUtil.getJsonValue("order_illustration", introduce);
                // Every line gets a four-space indent: inner newlines gain four spaces here and
                // the insert adds them before the first line, so lines a and b become "    a" and
                // "    b".
                StringBuilder stringbuilder4 = new StringBuilder(orderIllustration.replaceAll("\n", "\n    "));
                //noinspection ResultOfMethodCallIgnored
                stringbuilder4.insert(0, "    ");
                activity.serviceDetailTvDingdanshuoming.setText(stringbuilder4);
                // Payment instructions are indented the same way as the order notes.
                String paymentInstructions = DeviceUtil.getJsonValue("payment_instructions", introduce).replaceAll("\n", "\n    ");
                StringBuilder stringbuilder5 = new StringBuilder(paymentInstructions);
                //noinspection ResultOfMethodCallIgnored
                stringbuilder5.insert(0, "    ");
                activity.serviceDetailTvFukuanshuoming.setText(stringbuilder5);
                activity.activityServiceDetailScroll.smoothScrollTo(1, 1);
                // The dialog and root are handled before works are read; if reading works throws,
                // the catch repeats both steps.
                activity.loadingDialog.dismiss();
                activity.root.setVisibility(View.VISIBLE);
                JSONArray works = activity.serviceJson.getJSONArray("works");
                // With no works, the works layout is hidden and the grid is never set up.
                if (works.length() == 0)
                {
                    activity.serviceDetailWorkLay.setVisibility(View.GONE);
                    return;
                }
                // Works are copied into a list because the work adapter takes an ArrayList of
                // JSONObject.
                ArrayList<JSONObject> arraylist = new ArrayList<>();
                for (int k = 0; k < works.length(); k++)
                    arraylist.add(works.getJSONObject(k));
                ServiceDetailWorkAdapter serviceDetailWorkAdapter = new ServiceDetailWorkAdapter(arraylist, activity);
                FixedGridLayoutManager fixedGridLayoutManager = new FixedGridLayoutManager(activity, 2);
                activity.serviceDetailRvWork.setLayoutManager(fixedGridLayoutManager);
                activity.serviceDetailRvWork.setAdapter(serviceDetailWorkAdapter);
                return;
            }
            catch (JSONException jsonexception)
            {
                // The page is shown even on a parse error so the screen does not stay on the
                // loading dialog.
                jsonexception.printStackTrace();
                activity.loadingDialog.dismiss();
                activity.root.setVisibility(View.VISIBLE);
                return;
            }

        case 2:
            // Message 2 follows a successful collect: the count goes up by one, the icon is
            // highlighted, and the dialog that CollectRequestCallback leaves open on success is
            // dismissed.
            activity.pendingIndex++;
            activity.serviceDetailTvCollect.setText(String.valueOf(activity.pendingIndex));
            activity.collected = true;
            activity.serviceDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.ico40_collection_hover), null, null);
            activity.loadingDialog.dismiss();
            UiUtil.showToast(activity, "收藏成功");
            return;

        case 3:
            // Message 3 mirrors message 2 for a removal: the count goes down by one, the plain
            // icon returns, and collected is cleared.
            activity.pendingIndex--;
            activity.serviceDetailTvCollect.setText(String.valueOf(activity.pendingIndex));
            activity.collected = false;
            activity.serviceDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.ico40_collection), null, null);
            activity.loadingDialog.dismiss();
            UiUtil.showToast(activity, "取消收藏成功");
            return;

        default:
            return;
        }
    }
}
