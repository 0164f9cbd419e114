/*
 * Shows one service passed in through the launching Intent as a JSON string, lets the user pick a
 * wedding date and enter a contact name, and posts an order-creation request. The BaseActivity
 * hooks overridden here set things up: initViews inflates and binds the layout, loadData routes
 * four views' clicks to this activity, and initData fills the views from the service JSON. onClick
 * validates the date and contact text, sends the user's phone and token, the name, the service id
 * and bookDatetime to the server, then clears canSubmit. Separate listener and callback classes
 * that receive this activity handle the date, contact and order results.
 */
package com.welberia.app.otherui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the book_datetime parameter when an order is posted; the date check on submit reads
     * postOrderTvDate, not this field.
     */
    String bookDatetime;
    /**
     * Loading dialog created when the order request starts, kept package-visible so other classes
     * can reach it.
     */
    Dialog progressDialog;
    private UserEntry userEntry;
    String phone;
    String contact;
    /**
     * Parsed from the "service" extra; stays null when parsing throws JSONException.
     */
    private JSONObject service;

    @Bind(R.id.content_header_left_img)
    ImageView contentHeaderLeftImg;

    @Bind(R.id.content_header_right_img)
    ImageView contentHeaderRightImg;

    @Bind(R.id.content_header_center_edit)
    AutoCompleteTextView contentHeaderCenterEdit;

    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;

    @Bind(R.id.post_order_iv_service)
    ImageView postOrderIvService;

    @Bind(R.id.post_order_tv_title)
    TextView postOrderTvTitle;

    @Bind(R.id.post_order_tv_price)
    TextView postOrderTvPrice;

    @Bind(R.id.post_order_tv_describe)
    TextView postOrderTvDescribe;

    @Bind(R.id.post_order_tv_date)
    TextView postOrderTvDate;

    @Bind(R.id.post_order_tv_contact)
    TextView postOrderTvContact;

    @Bind(R.id.post_order_btn_post)
    TextView postOrderBtnPost;

    @Bind(R.id.time_lay)
    RelativeLayout timeLay;

    @Bind(R.id.contact_lay)
    RelativeLayout contact_lay;

    @Override
    protected final void initListeners() {}

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_post_order);
        // Binding looks views up in the inflated layout, so setContentView has to run first.
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), this);
    }

    @Override
    protected final void loadData() {
        // All four clickable views share one listener, and onClick's switch on the view id tells
        // them apart.
        contentHeaderLeftImg.setOnClickListener(this);
        postOrderBtnPost.setOnClickListener(this);
        timeLay.setOnClickListener(this);
        contact_lay.setOnClickListener(this);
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
        // Supplies the phone and authToken sent with the order.
        userEntry = getIntent().getParcelableExtra("user");
        try {
            service = new JSONObject(getIntent().getStringExtra("service"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contentHeaderLeftImg.setImageResource(R.drawable.ico40_back);
        contentHeaderRightImg.setVisibility(View.GONE);
        contentHeaderCenterEdit.setVisibility(View.GONE);
        contentHeaderCenterText.setText("提交订单");

        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", service), postOrderIvService, UiUtil.createImageOptions(R.drawable.dimg_100_100));
        postOrderTvTitle.setText(DeviceUtil.getJsonValue("name", service));
        postOrderTvPrice.setText("￥" + DeviceUtil.getJsonValue("price", service));
        // Builds "category·team·tags" for the description line. For example, category "A", team
        // "B" and tags ["x","y"] give "A·B·x y " and the trailing space is then dropped, giving
        // "A·B·x y". With an empty tags array, deleteCharAt instead removes the separator just
        // added, giving "A·B".
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append(DeviceUtil.getJsonValue("category", service) + "·");
        tagBuilder.append(DeviceUtil.getJsonValue("team.name", service));
        if (service.optJSONObject("introduce") != null && service.optJSONObject("introduce").optJSONArray("tags") != null) {
            try {
                tagBuilder.append("·");
                JSONArray tags = service.optJSONObject("introduce").optJSONArray("tags");
                for (int i = 0; i < tags.length(); i++) {
                    tagBuilder.append(tags.get(i) + " ");
                }
                tagBuilder.deleteCharAt(tagBuilder.length() - 1);
                postOrderTvDescribe.setText(new String(tagBuilder));
                postOrderTvDescribe.setSelected(true);
                // Runs only when a tags array exists; the price flag is hidden unless
                // cover.category equals the listed category text.
                if (!DeviceUtil.getJsonValue("cover.category", service).equals("策划布置")) {
                    findViewById(R.id.post_order_tv_price_flag).setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    // false while an order request is pending; all clicks are ignored then
    boolean canSubmit=true;
    @Override
    public void onClick(View view) {
        if(canSubmit){
            switch (view.getId()) {
                case R.id.content_header_left_img:
                    finish();
                    break;
                // submmit order
                case R.id.post_order_btn_post:
                    String username = postOrderTvContact.getText().toString();
                    // The date must be filled in before the contact name is checked.
                    if (postOrderTvDate.getText().equals("")) {
                        UiUtil.showToast(CreateOrderActivity.this, "请确定婚礼时间");
                        break;
                    }
                    if (username.isEmpty()) {
                        UiUtil.showToast(CreateOrderActivity.this, "联系人姓名不能为空");
                        break;
                    }

                    else if (username.matches("(([\u4E00-\u9FA5]{2,4})|([a-zA-Z]{3,10}))")) {
                        progressDialog = UiUtil.showLoadingDialog(CreateOrderActivity.this, "加载数据中......");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", userEntry.phone);
                        params.put("auth_token", userEntry.authToken);
                        params.put("username", username);
                        // Appending "" turns whatever getJsonValue returns into a string for the
                        // parameter map.
                        params.put("sid", DeviceUtil.getJsonValue("_id", service) + "");
                        params.put("book_datetime", bookDatetime);
                        // Cleared only once all parameters are built, just before the request is
                        // sent, so failed validation leaves clicks enabled.
                        canSubmit=false;
                        // The callback gets this activity so it can act on it when the response
                        // arrives.
                        HttpUtils.post("https://api.orders.example/2/api/0/order/create", params, new CreateOrderCallback(CreateOrderActivity.this));
                    } else {
                        UiUtil.showToast(CreateOrderActivity.this, "联系人请输入2-4个中文字符或者3-10个英文字符");
                    }
                    break;
                case R.id.time_lay:
                    Calendar calendar = Calendar.getInstance();
                    // The picker opens on today's date; Calendar.MONTH is zero-based, which
                    // matches what DatePickerDialog expects.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, new CreateOrderDateListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setTitle("请确认婚礼时间");
                    datePickerDialog.setCancelable(true);
                    datePickerDialog.show();
                    break;
                case R.id.contact_lay:
                    // The dialog is final because it is handed to both listeners, which need it to
                    // act on the same instance.
                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.showConfirm("请输入联系人姓名",
                            "联系人：", "确定",
                            "取消", new CreateOrderConfirmListener(CreateOrderActivity.this,dialog),new CreateOrderCancelListener(CreateOrderActivity.this,dialog));
                    // The text input is shown only after showConfirm has run, so it appears in the
                    // confirm dialog.
                    dialog.editText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
