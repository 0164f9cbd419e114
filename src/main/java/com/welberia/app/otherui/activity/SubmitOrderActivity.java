/*
 * Shows one order that arrives as JSON, lets the user pick a payment method, and requests payment
 * for it. Each setup hook works on views that ButterKnife binds in initViews. initListeners parses
 * the "json" intent extra into orderJson and fills the order rows, initData sets up the header,
 * and loadData attaches the click listeners and highlights the default method. onClick keeps
 * payMethod and both payment rows in step, and on submit sends a GET whose reply goes to a
 * SubmitOrderHandler holding this activity.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.content_header_left_img)
	ImageView contentHeaderLeftImg;
	@Bind(R.id.content_header_right_img)
	ImageView contentHeaderRightImg;
	@Bind(R.id.content_header_center_edit)
	AutoCompleteTextView contentHeaderCenterEdit;
	@Bind(R.id.content_header_center_text)
	TextView contentHeaderCenterText;
	@Bind(R.id.submit_order_iv_service)
	ImageView submitOrderIvService;
	@Bind(R.id.submit_order_tv_orderNo)
	TextView submitOrderTvOrderNo;
	@Bind(R.id.submit_order_tv_serviceName)
	TextView submitOrderTvServiceName;
	@Bind(R.id.submit_order_tv_serviceType)
	TextView submitOrderTvServiceType;
	@Bind(R.id.submit_order_tv_team)
	TextView submitOrderTvTeam;
	@Bind(R.id.submit_order_tv_date)
	TextView submitOrderTvDate;
	@Bind(R.id.submit_order_tv_price)
	TextView submitOrderTvPrice;
	@Bind(R.id.submit_order_tv_price_flag)
	TextView submitOrderTvPriceFlag;
	@Bind(R.id.tv_zhifubao)
	TextView tvZhifubao;
	@Bind(R.id.iv_zhifubao)
	ImageView ivZhifubao;
	@Bind(R.id.submit_order_flag_zhifubao)
	ImageView submitOrderFlagZhifubao;
	@Bind(R.id.submit_order_btn_zhifubao)
	RelativeLayout submitOrderBtnZhifubao;
	@Bind(R.id.tv_weixin)
	TextView tvWeixin;
	@Bind(R.id.iv_weixin)
	ImageView ivWeixin;
	@Bind(R.id.submit_order_flag_weixin)
	ImageView submitOrderFlagWeixin;
	@Bind(R.id.submit_order_btn_weixin)
	RelativeLayout submitOrderBtnWeixin;
	@Bind(R.id.submit_order_btn_submit)
	TextView submitOrderBtnSubmit;
	@Bind(R.id.root)
	LinearLayout root;

	/**
	 * Holds either "zhifubao" or "weixin". It starts as "zhifubao" to match the red zhifubao label
	 * set in loadData, and only "zhifubao" leads to a network request on submit.
	 */
	private String payMethod = "zhifubao";

	/**
	 * 订单JSON数据
	 */
	JSONObject orderJson;
	/**
	 * 订单编号
	 */
	int orderId;

	@Override
	protected void onResume() {
		// Binds the fields to the current content view again on each resume, before BaseActivity's
		// onResume runs. This repeats the bind done in initViews.
		ButterKnife.bind(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding after super.onDestroy sets every bound view field to null, so any code that
		// runs later and reads them gets null.
		ButterKnife.unbind(this);

	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_submit_order);
		// Binding must come after setContentView because the finder searches the content view for
		// the ids. Once bound, root can take the status bar padding.
		ButterKnife.bind(this);
		ViewUtils.setStatusBarPadding(root, this);
	}

	@Override
	protected final void initListeners() {
		// With the weixin row GONE the user cannot tap it, so its onClick case only fires if the
		// row is shown again. Until then payMethod keeps "zhifubao".
		submitOrderBtnWeixin.setVisibility(View.GONE);
		Intent intent = getIntent();
		// The extra is expected to hold the order as a JSON object string. If the JSONObject
		// constructor rejects it, the stack trace is printed, orderJson stays null and every row
		// keeps its layout text.
		String str = intent.getStringExtra("json");
		try {
			orderJson = new JSONObject(str);
			// Integer.valueOf needs the id value as a decimal integer string; for example "42"
			// gives orderId 42.
			orderId = Integer.valueOf(DeviceUtil.getJsonValue("id", orderJson));
			// Universal Image Loader loads the cover image into the service image view
			// asynchronously, so the text rows below are filled without waiting for it.
			ImageLoader.getInstance().displayImage(
					DeviceUtil.getJsonValue("service.cover.image_url",
							orderJson), submitOrderIvService);
			submitOrderTvOrderNo.setText("订单编号："
					+ DeviceUtil.getJsonValue("id", orderJson));
			submitOrderTvServiceName.setText("服务名称："
					+ DeviceUtil.getJsonValue("service.name", orderJson));
			submitOrderTvServiceType.setText("服务类型："
					+ DeviceUtil.getJsonValue("service.category", orderJson));
			submitOrderTvTeam.setText("服务商家："
					+ DeviceUtil.getJsonValue("service.team.name", orderJson));
			submitOrderTvDate.setText("婚礼时间："
					+ DeviceUtil
							.getJsonValue("book_datetime", orderJson));
			// The price flag stays visible only when the category is exactly "策划布置". Any other
			// category value hides it.
			if (!DeviceUtil.getJsonValue("service.category", orderJson).equals(
					"策划布置")) {
				submitOrderTvPriceFlag.setVisibility(View.GONE);
			}
			submitOrderTvPrice.setText("￥"
					+ DeviceUtil.getJsonValue("price", orderJson));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void initData() {
		// Turns the shared header into a plain titled bar: a back arrow on the left, the search
		// field and right image hidden, and "支付订单" as the title.
		contentHeaderLeftImg.setImageResource(R.drawable.ico40_back);
		contentHeaderRightImg.setVisibility(View.GONE);
		contentHeaderCenterEdit.setVisibility(View.GONE);
		contentHeaderCenterText.setText("支付订单");

	}

	@Override
	protected final void loadData() {
		submitOrderBtnSubmit.setOnClickListener(this);
		submitOrderBtnWeixin.setOnClickListener(this);
		submitOrderBtnZhifubao.setOnClickListener(this);
		contentHeaderLeftImg.setOnClickListener(this);
		// Starts zhifubao as the visible choice, in step with payMethod's default. The flag images
		// keep their layout state until a payment row is clicked.
		tvZhifubao.setTextColor(getResources().getColor(R.color.primary_red));

	}

	@Override
	public void onClick(View v) {
		// For a payment row, the chosen row gets its hover logo, the ico40_chose flag and a
		// primary_red label. The other row gets its plain logo, ico40_chose_cover and gray_text,
		// and then the choice is recorded.
		switch (v.getId()) {
		case R.id.submit_order_btn_zhifubao:
			ivWeixin.setImageResource(R.drawable.btn_weixin);
			ivZhifubao.setImageResource(R.drawable.btn_alipay_hover);
			tvWeixin.setTextColor(getResources().getColor(R.color.gray_text));
			tvZhifubao.setTextColor(getResources().getColor(
					R.color.primary_red));
			submitOrderFlagWeixin
					.setImageResource(R.drawable.ico40_chose_cover);
			submitOrderFlagZhifubao.setImageResource(R.drawable.ico40_chose);
			payMethod = "zhifubao";
			break;
		case R.id.submit_order_btn_weixin:
			ivWeixin.setImageResource(R.drawable.btn_weixin_hover);
			ivZhifubao.setImageResource(R.drawable.btn_alipay);
			tvWeixin
					.setTextColor(getResources().getColor(R.color.primary_red));
			tvZhifubao.setTextColor(getResources()
					.getColor(R.color.gray_text));
			submitOrderFlagWeixin.setImageResource(R.drawable.ico40_chose);
			submitOrderFlagZhifubao
					.setImageResource(R.drawable.ico40_chose_cover);
			payMethod = "weixin";
			break;
		// Only the zhifubao branch contacts the server. auth_token is the current user's token
		// when logged in and an empty string otherwise, so the key is always sent.
		case R.id.submit_order_btn_submit:
			if (payMethod.equals("zhifubao")) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("order_id",
						DeviceUtil.getJsonValue("id", orderJson));
				if (UserManager.isLoggedIn())
					params.put("auth_token", UserManager.getCurrentUser().authToken);
				else
					params.put("auth_token", "");
				// The reply goes to a SubmitOrderHandler built with this activity; onClick returns
				// without waiting for it.
				HttpUtils.get("https://api.shop.example/2/api/0/pay_center/get",
						params, new SubmitOrderHandler(this));
			} else {
				UiUtil.showToast(this, "抱歉！暂未开放微信支付功能，请使用支付宝完成支付，谢谢！");
			}
			break;
		case R.id.content_header_left_img:
			finish();
			break;
		}
	}

	/**
	 * Created once for each activity instance and given the activity. The lint annotation silences
	 * the handler-leak warning for this field.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PayResultHandler(this);

}
