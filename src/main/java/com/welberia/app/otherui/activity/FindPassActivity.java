/*
 * Runs the password-reset screen using the login layout: initData hides the login and bind
 * sections and shows the verification-code row, and loadData hooks the close, submit and code
 * buttons to onClick. onClick acts only while the shared enabled flag is true. It then either
 * requests an SMS code, which sends message 1 to FindPassHandler and shows a loading dialog, or
 * posts phone, code and new password to the reset endpoint. Both requests clear enabled, so later
 * clicks, including close, are ignored until enabled is set back to true. Each response handler is
 * given this activity.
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

public class FindPassActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.content_header_left_img)
    ImageView loginBtnClose;
    @Bind(R.id.login_et_phone)
    EditText loginEtPhone;
    @Bind(R.id.login_et_vcode)
    EditText loginEtVcode;
    @Bind(R.id.login_vcode_lay)
    RelativeLayout loginVcodeLay;
    @Bind(R.id.login_et_password)
    EditText loginEtPassWord;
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
    TextView vcodeButton;
    int countdown = 60;
    String phone;
    /**
     * Gate for onClick: clicks are handled only while this is true, and it is set false whenever
     * either request is posted.
     */
    boolean enabled = true;
    UserManager userManager = UserManager.getInstance();
    @SuppressLint("HandlerLeak")
    private Handler handler = new FindPassHandler(this);

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds again on every resume, reassigning the same view fields that initViews already
        // bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // clicks are ignored while a request is in progress
        if (enabled) {
            // Read once for all branches; this local shadows the phone field, which onClick leaves
            // untouched.
            String phone = loginEtPhone.getText().toString();
            switch (v.getId()) {
                case R.id.login_tv_vcode:
                    // Empty and malformed numbers share one message ("phone number is incorrect")
                    // and return before the handler message, the dialog or the request.
                    if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                        this.loginTvMessage.setText("电话号码不正确");
                        return;
                    }
                    // The countdown message goes out and the code button stops taking taps before
                    // the post is made, so one tap sends at most one SMS request.
                    handler.sendEmptyMessage(1);
                    vcodeButton.setClickable(false);
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", phone);
                    Dialog dialog = UiUtil.showLoadingDialog(this, "提交中，请稍后...");
                    // Cleared after the dialog is shown; VcodeResponseHandler receives both the
                    // activity and that dialog.
                    enabled = false;
                    HttpUtils.post("https://api.app.example/2/api/member/send_findpassword_sms", params,
                            new VcodeResponseHandler(this, dialog));
                    break;
                case R.id.login_btn_submit:
                    // Checks run in the order phone, code, password, and the first failure sets
                    // its own message and returns without a request.
                    if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                        this.loginTvMessage.setText("电话号码不正确");
                        return;
                    }

                    String vcode = loginEtVcode.getText().toString();
                    if (StringUtils.isEmpty(vcode)) {
                        this.loginTvMessage.setText("验证码不正确");
                        return;
                    }
                    String password = loginEtPassWord.getText().toString();
                    // Length is counted after trimming: " abc12 " trims to "abc12", which has 5
                    // characters and is rejected, while "abc123" passes.
                    if (password.trim().isEmpty() || password.trim().length() < 6) {
                        this.loginTvMessage.setText("请输入6位以上新密码");
                        return;
                    }
                    // All three values are sent trimmed, but FindPassResponseHandler is given the
                    // untrimmed phone.
                    Map<String, String> loginParams = new HashMap<>();
                    loginParams.put("phone", phone.trim());
                    loginParams.put("password", password.trim());
                    loginParams.put("code", vcode.trim());
                    // No loading dialog on this path, so enabled alone blocks repeat submits.
                    enabled = false;
                    HttpUtils.post("https://api.app.example/2/api/member/resetPasswordBySMS", loginParams,
                            new FindPassResponseHandler(this, phone));
                    break;
                // Close is also inside the enabled check, so it does nothing while a request is
                // pending.
                case R.id.content_header_left_img:
                    finish();
                    break;
            }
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
        loginBtnSubmit.setText("找回密码");
        loginVcodeLay.setVisibility(View.VISIBLE);
        loginLoginLay.setVisibility(View.GONE);
        loginBindLay.setVisibility(View.GONE);
        // Found here rather than bound, and only after the layout has been set in initViews.
        vcodeButton = (TextView)findViewById(R.id.login_tv_vcode);
    }
}
