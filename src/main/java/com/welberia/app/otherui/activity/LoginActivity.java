/*
 * Runs the login screen. It offers password login against the auth endpoint, links to the register
 * and password-reset screens, and WeChat, QQ and Weibo login through ShareSDK. initData presets
 * the activity result to "fail", loadData wires every button to onClick, and onClick dispatches on
 * view id while enabled is true. A password login clears enabled and gives its dialog to
 * PasswordLoginResponseHandler. Third-party logins report to ThirdLoginListener instead. onDestroy
 * clears any messages still pending on handler.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.content_header_left_img)
    ImageView loginBtnClose;
    @Bind(R.id.login_et_phone)
    EditText loginEtPhone;
    @Bind(R.id.login_et_password)
    EditText loginEtPassword;
    @Bind(R.id.login_tv_message)
    TextView loginTvMessage;
    @Bind(R.id.login_btn_submit)
    TextView loginBtnSubmit;
    @Bind(R.id.login_btn_register)
    TextView loginBtnRegister;
    @Bind(R.id.login_btn_findPass)
    TextView loginBtnFindPass;
    @Bind(R.id.login_btn_weixin)
    ImageView loginBtnWeixin;
    @Bind(R.id.login_btn_qq)
    ImageView loginBtnQq;
    @Bind(R.id.login_btn_weibo)
    ImageView loginBtnWeibo;
    @Bind(R.id.root)
    RelativeLayout root;

    /**
     * The same intent object is handed to setResult; initData fills in "result" first.
     */
    Intent resultIntent = new Intent();
    /**
     * While false, onClick ignores every click; only the password-login path clears it.
     */
    boolean enabled = true;
    String savedAccount;
    String authToken;
    UserManager userManager = UserManager.getInstance();
    @SuppressLint("HandlerLeak")
    Handler handler = new LoginMessageHandler(this);
    /**
     * One listener is shared by all three platforms.
     */
    private PlatformActionListener platformListener = new ThirdLoginListener(this);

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
    public void onClick(View v) {
        // clicks are ignored while a login request is in progress
        if (enabled) {
            // Both fields are read on every click, even for buttons that do not use them.
            String phone = loginEtPhone.getText().toString();
            String password = loginEtPassword.getText().toString();
            switch (v.getId()) {
                case R.id.login_btn_submit:
                    // The account is checked before the password. Each empty value gets its own
                    // message and stops without a request, and there is no phone-format test here.
                    if (StringUtils.isEmpty(phone)) {
                        loginTvMessage.setText("登录账号不能为空");
                    } else if (StringUtils.isEmpty(password)) {
                        loginTvMessage.setText("登录密码不能为空");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("user", phone);
                        params.put("password", password);
                        Dialog dialog = UiUtil.showLoadingDialog(this, "登录中，请稍后...");
                        // Cleared after the dialog appears and before the post, so a second tap
                        // cannot start another login.
                        enabled = false;
                        HttpUtils.post("https://api.app.example/2/api/auth/login", params,
                                new PasswordLoginResponseHandler(this, dialog));
                    }
                    break;
                case R.id.login_btn_register:
                    startActivity(new Intent(this, RegisterActivity.class));
                    break;
                case R.id.login_btn_findPass:
                    startActivity(new Intent(this, FindPassActivity.class));
                    break;
                case R.id.login_btn_weixin:
                    // loginWithPlatform does nothing when handed null.
                    loginWithPlatform(ShareSDK.getPlatform(Wechat.NAME));
                    break;
                case R.id.login_btn_qq:
                    loginWithPlatform(ShareSDK.getPlatform(QQ.NAME));
                    break;
                case R.id.login_btn_weibo:
                    loginWithPlatform(ShareSDK.getPlatform(SinaWeibo.NAME));
                    break;
                // Close sits inside the enabled check, so it is ignored during a password login.
                case R.id.content_header_left_img:
                    finish();
                    break;
            }
        }
    }

    /**
     * Only defers to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts a third-party login. The platform's stored account is removed first so the user
     * authorizes again, then the shared listener is attached, SSOSetting(false) is applied, and
     * showUser(null) asks for the user's profile, whose outcome goes to ThirdLoginListener. The
     * dialog is not kept here, and enabled stays true on this path.
     */
    private void loginWithPlatform(Platform platform) {
        if (platform != null) {
            platform.removeAccount();
            platform.setPlatformActionListener(this.platformListener);
            platform.SSOSetting(false);
            platform.showUser(null);
            UiUtil.showLoadingDialog(this, "登录中，请稍后...");
        }
    }

    @Override
    protected final void loadData() {
        loginBtnClose.setOnClickListener(this);
        loginBtnFindPass.setOnClickListener(this);
        loginBtnRegister.setOnClickListener(this);
        loginBtnSubmit.setOnClickListener(this);
        loginBtnQq.setOnClickListener(this);
        loginBtnWeixin.setOnClickListener(this);
        loginBtnWeibo.setOnClickListener(this);

    }

    @Override
    protected final void initData() {
        loginBtnClose.setImageResource(R.drawable.ico40_closed);
        // With result code -1 (Activity.RESULT_OK), the caller gets a completed activity whose
        // "result" extra says "fail" unless it is replaced.
        resultIntent.putExtra("result", "fail");
        setResult(RESULT_OK, this.resultIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds again on each resume, reassigning the fields initViews already bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Runs after unbinding and drops every queued message and callback, so none reaches the
        // handler after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
