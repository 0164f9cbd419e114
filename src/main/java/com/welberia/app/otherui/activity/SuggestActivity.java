/*
 * Builds the whole screen in onCreate. It turns the shared header into a bar with a back image,
 * the title "意见反馈" and a red "发送" action, and keeps the input field and a message line for
 * onClick.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.StringUtils;

/**
 * Feedback screen: reads free text and on "发送" posts it to 0/client/feedback, with the user's
 * auth_token when logged in; the reply thanks the user and closes, or shows its message in place.
 */
public class SuggestActivity extends BaseActivity implements View.OnClickListener {

	private EditText inputEdit;

	/**
	 * Shows the empty-input hint in place of sending anything.
	 */
	TextView msgText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surgest_activity);
		// The root of this layout is a RelativeLayout, so the cast must match the layout's root
		// type.
		ViewUtils.setStatusBarPadding(((RelativeLayout) findViewById(R.id.root)), this);
		LinearLayout leftLay = (LinearLayout) findViewById(R.id.content_header_left_lay);
		LinearLayout rightLay = (LinearLayout) findViewById(R.id.content_header_right_lay);
		// Both header side layouts and the back image use this activity as listener. onClick has
		// cases only for the back image id and the right layout id.
		leftLay.setOnClickListener(this);
		rightLay.setOnClickListener(this);

		// 搜索框
		AutoCompleteTextView search = (AutoCompleteTextView) findViewById(R.id.content_header_center_edit);
		search.setVisibility(View.GONE);

		// 右侧图片lay
		FrameLayout centerLay = (FrameLayout) findViewById(R.id.right_img_lay);

		ImageView leftImg = (ImageView) findViewById(R.id.content_header_left_img);
		leftImg.setOnClickListener(this);
		leftImg.setImageResource(R.drawable.back_selector);

		ImageView rightImg = (ImageView) findViewById(R.id.content_header_right_img);
		rightImg.setVisibility(View.GONE);

		TextView leftCheck = (TextView) findViewById(R.id.content_header_center_text);

		leftCheck.setText("意见反馈");

		// Hides the right image container, so the header shows text only on its right side.
		centerLay.setVisibility(View.GONE);

		TextView rightCheck = (TextView) findViewById(R.id.content_header_right_text);
		rightCheck.setTextColor(getResources()
				.getColor(R.color.primary_red));

		rightCheck.setText("发送");

		TextView centerCheck = (TextView) findViewById(R.id.content_header_center_text2);
		centerCheck.setVisibility(View.GONE);

		inputEdit = (EditText) findViewById(R.id.surgest_input);

		msgText = (TextView) findViewById(R.id.surgest_msg);
	}

	/**
	 * Setup is done in onCreate, so these BaseActivity hooks stay empty.
	 */
	@Override
	protected final void initListeners() {

	}

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void initData() {

	}

	@Override
	protected final void initViews() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.content_header_left_img:
			finish();
			break;

		case R.id.content_header_right_lay:
			String msg = inputEdit.getText().toString();
			// When StringUtils.isEmpty judges the text empty, only the hint is shown and no
			// request is made.
			if (StringUtils.isEmpty(msg)) {
				msgText.setText("您什么都还没有输入");
			} else {
				Map<String, String> params = new HashMap<>();
				params.put("text", msg);
				// The token is taken directly from UserManager.getAuthToken, without the
				// empty-string fallback that the order screen uses when no one is logged in.
				params.put("auth_token", UserManager.getAuthToken());
				HttpUtils.post("https://api.app.example/2/api/0/client/feedback", params, new SuggestResponseHandler(this));
			}
			break;

		}

	}
}
