/*
 * Fills the appointment detail screen from the activity's orderJson when it receives message 1. It
 * sets the team name and phone, service image, title, price and category, the dates, the contact
 * and the note. It then sets the status text and wires the header cancel link and submit button by
 * numeric status, each to a listener that holds this handler. The root view is made visible after
 * a full fill or after a parse error, so a partial fill still shows. Other message codes are
 * ignored.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONException;

final class ServiceAppointDetailHandler extends Handler
{

    ServiceAppointDetailHandler(ServiceAppointDetailActivity serviceappointdetailactivity)
    {
        super();
        activity = serviceappointdetailactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Index for the contacts scan below, which starts from zero.
        int i = 0;
        switch(message.what)
        {
        case 1:
            try
            {
                // Read through getJsonValue with a dotted path, unlike the chained getJSONObject
                // calls that follow.
                String s = DeviceUtil.getJsonValue("service.team.name", activity.orderJson);
                activity.itemOrderTvBusiness.setText(s);
                // Any missing key in a chained call throws JSONException and jumps to the catch;
                // fields already set keep their values.
                JSONArray contacts = activity.orderJson.getJSONObject("service").getJSONObject("team").getJSONArray("contacts");
                // the last contact of type "phone" wins
                for(; i < contacts.length(); i++)
                {
                    // Only contacts whose type equals "phone" are considered.
                    if(contacts.getJSONObject(i).getString("type").equals("phone"))
                        activity.phone = contacts.getJSONObject(i).getString("name");
                }

                // The image loader fetches the cover URL into the service image view.
                ImageLoader.getInstance().displayImage(activity.orderJson.getJSONObject("service").getJSONObject("cover").getString("image_url"), activity.itemOrderIvService);
                activity.itemOrderTvTitle.setText(activity.orderJson.getJSONObject("service").getString("name"));
                double d = activity.orderJson.getJSONObject("service").getDouble("price");
                // Whole prices drop the decimals: 120.0 shows as 120, while 120.5 and 120.05
                // keep their fraction.
                if(d == Math.floor(d))
                    activity.itemOrderTvPrice.setText((new StringBuilder("\uFFE5")).append((int)d).toString());
                else
                    activity.itemOrderTvPrice.setText((new StringBuilder("\uFFE5")).append(d).toString());
                // The price flag is hidden for every category except one fixed string, so it shows
                // only for that category.
                if(!activity.orderJson.getJSONObject("service").getString("category").equals("\u7B56\u5212\u5E03\u7F6E"))
                    activity.itemOrderTvPriceFlag.setVisibility(View.GONE);
                activity.itemOrderTvType.setText((new StringBuilder("\u670D\u52A1\u7C7B\u578B\uFF1A ")).append(activity.orderJson.getJSONObject("service").getString("category")).toString());
                activity.itemOrderTvCreatDate.setText((new StringBuilder("\u67E5\u8BE2\u65F6\u95F4: ")).append(activity.orderJson.getString("create_at")).toString());
                activity.itemOrderTvWedDate.setText((new StringBuilder("\u5A5A\u793C\u65F6\u95F4\uFF1A ")).append(activity.orderJson.getString("wedding_date")).toString());
                activity.itemOrderTvContact.setText((new StringBuilder("\u8054\u7CFB\u4EBA\uFF1A ")).append(activity.orderJson.getString("username")).toString());
                // An empty note hides the whole message layout instead of showing blank text.
                String note = DeviceUtil.getJsonValue("message", activity.orderJson);
                if(note.length() == 0)
                    activity.messageLay.setVisibility(View.GONE);
                else
                    activity.tvMessage.setText(note);
                String statusText = activity.orderJson.getString("status_str");
                int status = activity.orderJson.getInt("status");
                // Statuses 0 to 3 each get a fixed status text. Any other status shows the
                // server's status_str and hides both buttons.
                if(status == 0)
                {
                    activity.orderDetailTvStatus.setText("\u7B49\u5F85\u5546\u5BB6\u56DE\u590D");
                    activity.orderDetailBtnCheck.setVisibility(View.GONE);
                    activity.orderDetailBtnSubmit.setVisibility(View.GONE);
                    activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                    activity.contentHeaderTvCancel.setText("\u53D6\u6D88\u67E5\u8BE2");
                    // Status 0 uses the header link to cancel the pending query, with the submit
                    // and check buttons hidden.
                    activity.contentHeaderTvCancel.setOnClickListener(new CancelOrderClickListener(this));
                } else
                if(status == 1)
                {
                    activity.contentHeaderTvCancel.setVisibility(View.VISIBLE);
                    activity.contentHeaderTvCancel.setText("\u5220\u9664\u67E5\u8BE2");
                    // Status 1 offers deleting the query from the header and booking the service
                    // through ServiceDetailClickListener on the submit button.
                    activity.contentHeaderTvCancel.setOnClickListener(new DeleteQueryClickListener(this));
                    activity.orderDetailTvStatus.setText("\u6709\u6863\u671F");
                    activity.orderDetailBtnCheck.setVisibility(View.GONE);
                    activity.orderDetailBtnSubmit.setText("\u7ACB\u5373\u9884\u8BA2\u670D\u52A1");
                    activity.orderDetailBtnSubmit.setOnClickListener(new ServiceDetailClickListener(this));
                } else
                if(status == 2)
                {
                    activity.orderDetailTvStatus.setText("\u65E0\u6863\u671F");
                    activity.orderDetailBtnSubmit.setText("\u5220\u9664\u67E5\u8BE2");
                    // Status 2 does not hide the check button, unlike statuses 0, 1 and 3; submit
                    // becomes a delete action.
                    activity.orderDetailBtnSubmit.setOnClickListener(new DeleteReservationClickListener(this));
                } else
                if(status == 3)
                {
                    activity.orderDetailTvStatus.setText("\u6863\u671F\u6682\u672A\u5F00\u653E");
                    activity.orderDetailBtnCheck.setVisibility(View.GONE);
                    activity.orderDetailBtnSubmit.setText("\u5220\u9664\u67E5\u8BE2");
                    // Status 3 also turns submit into a delete, and hides the check button.
                    activity.orderDetailBtnSubmit.setOnClickListener(new DeleteBookingClickListener(this));
                } else
                {
                    activity.orderDetailTvStatus.setText(statusText);
                    activity.orderDetailBtnSubmit.setVisibility(View.GONE);
                    activity.orderDetailBtnCheck.setVisibility(View.GONE);
                }
                // The root is shown once every field is filled; a parse error shows it from the
                // catch below.
                activity.root.setVisibility(View.VISIBLE);
                break;
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                // Shows the screen even when parsing stopped partway, with whatever fields were
                // already set.
                activity.root.setVisibility(View.VISIBLE);
                break;
            }

        default:
            break;
        }
    }

    /**
     * The owning activity; every listener created here reaches it through this field.
     */
    final ServiceAppointDetailActivity activity;
}
