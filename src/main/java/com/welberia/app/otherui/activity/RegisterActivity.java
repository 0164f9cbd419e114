/*
 * Drives a phone-number sign-up screen on top of the login layout. initData switches that layout
 * into registration mode: it shows the verification-code row, hides the login row and relabels the
 * submit button. Every click lands in onClick, which reads the phone field and then does one of
 * three things: closes the screen, asks the server to text a verification code, or validates
 * phone, code and password and posts a registration request. The canSubmit flag is shared by both
 * network paths and gates all clicks. Server replies go to separate response-handler objects that
 * receive this activity.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    int countdown = 60;
    String phone,password;
    /**
     * Checked at the top of onClick; both network paths set it to false just before posting.
     */
    boolean canSubmit =true;
    @Bind(R.id.content_header_left_img)
    ImageView loginBtnClose;
    @Bind(R.id.login_et_phone)
    EditText loginEtPhone;
    @Bind(R.id.iv_vcode)
    ImageView ivVcode;
    @Bind(R.id.login_et_vcode)
    EditText loginEtVcode;
    @Bind(R.id.login_vcode_lay)
    RelativeLayout loginVcodeLay;
    @Bind(R.id.login_et_password)
    EditText loginEtPassword;
    @Bind(R.id.login_tv_message)
    TextView loginTvMessage;
    @Bind(R.id.login_btn_submit)
    TextView loginBtnSubmit;
    @Bind(R.id.login_login_lay)
    RelativeLayout loginLoginLay;
    @Bind(R.id.root)
    RelativeLayout root;

    /**
     * Not among the bound fields, so it is fetched with findViewById in initData and stays null
     * until then.
     */
    TextView sendVcodeButton;

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root,this);
    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void loadData() {
        // This uses sendVcodeButton, which initData assigns, so it relies on initData having run
        // first.
        loginBtnClose.setOnClickListener(this);
        sendVcodeButton.setOnClickListener(this);
        loginBtnSubmit.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        loginBtnClose.setImageResource(R.drawable.ico40_closed);
        loginVcodeLay.setVisibility(View.VISIBLE);
        loginLoginLay.setVisibility(View.GONE);
        loginBtnSubmit.setText("注册");

        sendVcodeButton = (TextView) findViewById(R.id.login_tv_vcode);
    }

    @Override

    protected void onResume(){
        super.onResume();
        // Binding again on resume looks the annotated fields up afresh from the current view tree;
        // the unbind in onDestroy later sets them all to null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // While this is false, clicks on every button, including close, have no effect.
        if (canSubmit){ //不能快速提交
            // Read before the switch on every click, even for the close button.
            phone = loginEtPhone.getText().toString();
            switch (v.getId()){
                case R.id.content_header_left_img:
                    this.finish();
                    break;
                case R.id.login_tv_vcode:
                    // An empty field, or one StringUtils does not accept as a phone number, only
                    // shows a message and returns, leaving canSubmit true so the user can retry.
                    if (StringUtils.isEmpty(phone)||!StringUtils.isPhoneNumber(phone)){
                        loginTvMessage.setText("电话号码不正确");
                        return;
                    }
                    // Posts message 1 to countdownHandler and makes the send button unclickable
                    // before the request goes out.
                    countdownHandler.sendEmptyMessage(1);
                    sendVcodeButton.setClickable(false);
                    Map<String,String> params = new HashMap<>();
                    params.put("phone",phone);
                    // The loading dialog is passed to the response handler together with the
                    // activity.
                    Dialog dialog = UiUtil.showLoadingDialog(this,"提交中，请稍后...");
                    canSubmit = false; //不能快速提交
                    HttpUtils.post("https://api.appservice.example/2/api/member/send_valid_sms",params,new VerifyCodeResponseHandler(RegisterActivity.this,dialog));
                    break;
                case R.id.login_btn_submit:
                    if (StringUtils.isEmpty(phone)||!StringUtils.isPhoneNumber(phone)){
                        loginTvMessage.setText("电话号码不正确");
                        return;
                    }
                    String vcode = loginEtVcode.getText().toString();
                    if (StringUtils.isEmpty(vcode)){
                        loginTvMessage.setText("验证码不正确");
                        return;
                    }
                    password = loginEtPassword.getText().toString();
                    // The length test uses the trimmed password, which is also the value sent: "
                    // abc12 " trims to 5 characters and is rejected, while "abc123" passes.
                    if (StringUtils.isEmpty(password)||password.trim().length()<6){
                        loginTvMessage.setText("请输入6位以上密码");
                        return;
                    }
                    Map<String,String> registerParams = new HashMap<>();
                    registerParams.put("phone",phone.trim());
                    registerParams.put("password",password.trim());
                    registerParams.put("code",vcode.trim());
                    canSubmit = false; //不能快速提交
                    HttpUtils.post("https://api.appservice.example/2/api/member/registerByPhone",registerParams,new RegisterResponseHandler(RegisterActivity.this));
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new LoginHandler(this);
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new CountdownHandler(this);

    String savedText;
    String verifyCode;
    String authToken;
    UserManager userManager = UserManager.getInstance();
    String lastMessage;
}
