/*
 * Shows the detail of one work appointment, identified by the integer "id" intent extra. initViews
 * inflates the layout and binds the views. initData sets the header texts and configures the
 * pull-to-refresh frame. initListeners reads the id, shows a loading dialog, hides the content
 * root and calls d() on the frame, while loadData sends the controls' clicks to onClick. onClick
 * uses the shared workJson and phone fields to open the work, start a chat or open the dialer, and
 * cancelOrder posts a cancellation whose response goes to CancelQuoteCallback.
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
import com.welberia.lcq.hlh.widgets.InterceptLinearLayout;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WorkAppointDetailActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.order_detail_tv_status)			TextView orderDetailTvStatus;
	@Bind(R.id.order_detail_btn_submit)			TextView orderDetailBtnSubmit;
	@Bind(R.id.order_detail_btn_check)			TextView orderDetailBtnCheck;
	@Bind(R.id.content_header_left_img)			ImageView btnBack;
	@Bind(R.id.content_header_tv_cancel)		TextView contentHeaderTvCancel;
	@Bind(R.id.item_order_tv_business)			TextView itemOrderTvBusiness;
	@Bind(R.id.item_order_tv_title)				TextView itemOrderTvTitle;
	@Bind(R.id.item_order_tv_type)				TextView itemOrderTvType;
	@Bind(R.id.order_detail_btn_refer)			LinearLayout orderDetailBtnRefer;
	@Bind(R.id.order_detail_btn_call)			LinearLayout orderDetailBtnCall;
	@Bind(R.id.root)							RelativeLayout root;
	@Bind(R.id.item_order_tv_creat_date)		TextView itemOrderTvCreatDate;
	@Bind(R.id.item_order_tv_wed_date)			TextView itemOrderTvWedDate;
	@Bind(R.id.item_order_tv_budget)			TextView itemOrderTvBudget;
	@Bind(R.id.item_order_tv_contact)			TextView itemOrderTvContact;
	@Bind(R.id.apoint_tv_message)				TextView messageText;
	@Bind(R.id.appoint_message_lay)				LinearLayout messageLay;
	@Bind(R.id.item_order_content_lay)			InterceptLinearLayout workLay;
	@Bind(R.id.item_order_iv_service)			ImageView itemOrderIvService;

	/**
	 * Starts as an empty string, so the call button shows the no-phone toast until a number is
	 * stored here.
	 */
	String phone="";
	int orderId;
	/**
	 * Read by onClick through dotted paths such as work._id and work.user.name, so it must hold
	 * the loaded data before the work layout or the chat button is tapped.
	 */
	JSONObject workJson;

	
	
    @SuppressLint("HandlerLeak")
	Handler handler = new WorkAppointHandler(this);
    
  
	@Override protected final void initListeners() {

		// Defaults to 0 when the extra is absent; cancelOrder later sends this value as order_id.
		orderId = this.getIntent().getIntExtra("id", 0);
		
		UiUtil.showLoadingDialog(this, "数据加载中.......");
		// ptrLayout is assigned only in initData, so that method must run before this one or the
		// next call fails on null.
		root.setVisibility(View.GONE);
		ptrLayout.autoRefresh();
        
	}

	@Override protected final void loadData() {
	
		// Every control shares this activity as its listener, and onClick tells them apart by view
		// id.
		btnBack.setOnClickListener(this);
		contentHeaderTvCancel.setOnClickListener(this);
		orderDetailBtnRefer.setOnClickListener(this);
		orderDetailBtnCall.setOnClickListener(this);
		orderDetailBtnCheck.setOnClickListener(this);
		orderDetailBtnSubmit.setOnClickListener(this);
		workLay.setOnClickListener(this);
	}

	public final void cancelOrder(){
		
		// Both values are strings, so the integer id is turned into text by concatenation: 42
		// becomes "42".
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", ""+orderId);
		params.put("auth_token", UserManager.getInstance().authToken);
		// The response goes to CancelQuoteCallback, which is given this activity.
		HttpUtils.post("https://api.backend.example/2/api/0/advanceorder/work/cancle", params,
				new CancelQuoteCallback(this));
	}
	
	@Override protected final void initData() {
		
		
		((TextView)this.findViewById(R.id.content_header_center_text)).setText("作品询价");
		contentHeaderTvCancel.setText("取消预约");  

		ptrLayout = (PtrFrameLayout) findViewById(R.id.order_detail_ptr);
		// The header is created here and set on the frame before the handler and the tuning values
		// are applied.
		PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
		ptrLayout.setHeaderView(header);
		ptrLayout.addPtrUIHandler(header);

		ptrLayout.setPtrHandler(new PullToRefreshHandler(this));
		// With resistance 2.2 the header moves less than the finger, and a refresh triggers once
		// the header is pulled to 1.2 times its own height.
		ptrLayout.setResistance(2.2f);
		ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrLayout.setDurationToClose((int)200.0f);
		ptrLayout.setDurationToCloseHeader((int)2000.0f);
		// false makes the refresh start on release rather than as soon as the threshold is
		// crossed, and the header stays visible while the refresh runs.
		ptrLayout.setPullToRefresh(false);
		ptrLayout.setKeepHeaderWhenRefresh(true);

	}
	
	
	@Override protected void onResume() {
		super.onResume();
		// Binds the views again on every resume; the unbind in onDestroy clears the fields through
		// the ViewBinder's unbind.
		ButterKnife.bind(this);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

 	@Override public void onClick(View view) {
		if (view.getId() == R.id.content_header_left_img) {
			this.finish();
		} else if(view.getId()==R.id.item_order_content_lay){
			Intent intent = new Intent(WorkAppointDetailActivity.this,WorkDetailActivity.class);
			// The id passed on is a string read from workJson, not the integer orderId.
			intent.putExtra("id", DeviceUtil.getJsonValue("work._id", workJson));
			this.startActivity(intent);
		}else if(view.getId() == R.id.order_detail_btn_refer){
			// The chat is skipped without notice when RongIM returns no instance.
			if (RongIM.getInstance() != null) {
				RongIM.getInstance().startPrivateChat(
						WorkAppointDetailActivity.this, 
						DeviceUtil.getJsonValue("work.user._id", workJson),
						DeviceUtil.getJsonValue("work.user.name", workJson));
			}
		}else if(view.getId() == R.id.order_detail_btn_call){
			if(phone.isEmpty()){
				UiUtil.showToast(this, "抱歉，该商家没有联系电话");
			}else{
				// ACTION_DIAL only opens the dialer with the number filled in, so no call
				// permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
				startActivity(intent);
			}
		}else if(view.getId() == R.id.content_header_tv_cancel){
			CommonDialog dialog = new CommonDialog(WorkAppointDetailActivity.this);
			// Nothing is cancelled here; what happens next depends on the two listeners, which
			// each receive the activity and the dialog.
			dialog.showConfirm("取消查询", "确定取消查询？", "确定", "取消", new ConfirmCancelQuoteListener(WorkAppointDetailActivity.this, dialog), new CancelQuoteDialogDismissListener(WorkAppointDetailActivity.this, dialog));		
		}
 		
	}
 	
	@Override protected final void initViews() {
		setContentView(R.layout.activity_work_appoint_detail);
		ButterKnife.bind(this);
		// root has to be bound before the status bar padding is applied, which is why this call
		// comes after bind.
		ViewUtils.setStatusBarPadding(root, this);
	}

	/**
	 * Assigned in initData and then used in initListeners.
	 */
	PtrFrameLayout ptrLayout ;

	
}
