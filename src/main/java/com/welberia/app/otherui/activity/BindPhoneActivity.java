/*
 * Lets a signed-in user bind a phone number by reusing the login layout: initData hides the
 * password and login sections and shows the verification-code and bind sections, and onClick
 * drives two network requests. Tapping the code button checks the phone, starts the countdown
 * handler, disables that button and posts an SMS request. Tapping submit checks the phone and the
 * code, then posts the bind request with the user's auth token. Views come from ButterKnife in
 * initViews, except vcodeButton, which initData looks up by hand, so loadData must run after
 * initData.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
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
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Starts at 60 and nothing in this class changes it; it is package-visible, so other classes
     * in the package can read or update it.
     */
    int countdownSeconds = 60;
    @Bind(R.id.content_header_left_img)
    ImageView loginBtnClose;
    @Bind(R.id.login_et_phone)
    EditText loginEtPhone;
    @Bind(R.id.login_et_vcode)
    EditText loginEtVcode;
    TextView vcodeButton;
    @Bind(R.id.login_vcode_lay)
    RelativeLayout loginVcodeLay;
    @Bind(R.id.login_password_lay)
    LinearLayout loginPasswordLay;
    @Bind(R.id.password_line)
    LinearLayout passwordLine;
    @Bind(R.id.login_tv_message)
    TextView loginTvMessage;
    @Bind(R.id.login_btn_submit)
    TextView loginBtnSubmit;
    @Bind(R.id.login_login_lay)
    RelativeLayout loginLoginLay;
    @Bind(R.id.login_bind_lay)
    LinearLayout loginBindLay;
    @Bind(R.id.root)
    RelativeLayout root;
    @SuppressLint("HandlerLeak")
    private Handler handler = new BindPhoneCountdownHandler(this);

    String phoneNumber;
    String vcodeData;
    UserManager userManager = UserManager.getInstance();

    @Override
    protected final void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Read once before the switch, so every branch, including close, sees the same raw,
        // untrimmed text.
        String phone = loginEtPhone.getText().toString();
        switch (v.getId()) {
            case R.id.content_header_left_img:
                finish();
                break;
            case R.id.login_btn_submit:
                // Empty or malformed numbers stop here with an error message and no request; an
                // empty field fails isEmpty before isPhoneNumber is tried.
                if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                    loginTvMessage.setText("电话号码不正确");
                    return;
                }
                String vcode = this.loginEtVcode.getText().toString();
                if (StringUtils.isEmpty(vcode)) {
                    loginTvMessage.setText("验证码不正确");
                    return;
                }
                Map<String, String> params = new HashMap();
                // Phone and code are trimmed for the request, while the callback receives the
                // untrimmed phone.
                params.put("bindphone", phone.trim());
                params.put("code", vcode.trim());
                params.put("auth_token", UserManager.getInstance().authToken);
                HttpUtils.post("https://api.server.example/2/api/member/bind_phone", params, new BindPhoneLoginCallback(this, phone));
                break;
            case R.id.login_tv_vcode:
                if (!StringUtils.isEmpty(phone) && StringUtils.isPhoneNumber(phone)) {
                    // Disabling the button right after starting the countdown keeps repeated taps
                    // from sending more SMS requests; nothing in this class makes it clickable
                    // again.
                    this.handler.sendEmptyMessage(1);
                    this.vcodeButton.setClickable(false);
                    Map<String, String> smsParams = new HashMap();
                    smsParams.put("phone", phone);
                    smsParams.put("auth_token", UserManager.getInstance().authToken);
                    Dialog loadingDialog = UiUtil.showLoadingDialog(this, "提交中，请稍后...");
                    // The loading dialog is handed to the callback, which is where it has to be
                    // dismissed.
                    HttpUtils.post("https://api.server.example/2/api/member/send_bindphone_sms", smsParams, new BindPhoneVcodeCallback(this, loadingDialog));
                    return;
                }
                this.loginTvMessage.setText("电话号码不正确");
                break;
        }
    }

    @Override
    protected final void loadData() {
        loginBtnClose.setOnClickListener(this);
        loginBtnSubmit.setOnClickListener(this);
        vcodeButton.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        loginBtnClose.setImageResource(R.drawable.ico40_closed);
        loginBtnSubmit.setText("绑定手机");
        loginVcodeLay.setVisibility(View.VISIBLE);
        loginPasswordLay.setVisibility(View.GONE);
        passwordLine.setVisibility(View.GONE);
        loginLoginLay.setVisibility(View.GONE);
        loginBindLay.setVisibility(View.VISIBLE);

        // Must happen before loadData, which registers the click listener on this view.
        vcodeButton = (TextView) this.findViewById(R.id.login_tv_vcode);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root,this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Binds the views again on every resume, on top of the binding made in initViews;
        // onDestroy unbinds once.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
