package com.welberia.lcq.hlh.mainui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.CommonDialog;
import com.welberia.app.otherui.activity.ConversationListActivity;
import com.welberia.app.otherui.activity.LoginActivity;
import com.welberia.app.otherui.activity.MyApointActivity;
import com.welberia.app.otherui.activity.MyCollectGroupActivity;
import com.welberia.app.otherui.activity.MyCommentActivity;
import com.welberia.app.otherui.activity.MyOrderActivity;
import com.welberia.app.otherui.activity.SettingActivity;
import com.welberia.app.otherui.activity.SkinActivity;
import com.welberia.app.otherui.activity.UserInfoActivity;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.HashMap;

/**
 * 个人中心
 */
public final class UserFragment extends BaseFragment implements View.OnClickListener{
    public static boolean sNeedRefresh = false;
    private static UserFragment instance;

    PullToZoomScrollViewEx scrollView;
    private View headerView;
    private View zoomView;
    private View contentView;
    LinearLayout headerLoginLayout;
    ImageView avatarImage;
    TextView userDesc;

    private LinearLayout bookLayout;
    private LinearLayout orderLayout;
    private RelativeLayout messageLayout;
    TextView unreadBadge;
    private RelativeLayout collectLayout;
    private RelativeLayout businessLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout settingLayout;

    TextView logoutButton;
    TextView loginButton;
    ImageView zoomImage;
    private ImageView zoomBottomImage;
    RelativeLayout headerBar;
    TextView titleText;
    private ImageView skinButton;
    LinearLayout bottomLayout;

    private final int initialValue = 0;
    private final int alternateValue = 1;

    public static UserFragment getInstance() {
        if (instance == null) {
            instance = new UserFragment();
        }
        return instance;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_user, null);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView) {
        ViewUtils.setStatusBarPadding((ViewGroup) rootView, getActivity());

        // find out views
        scrollView = (PullToZoomScrollViewEx) rootView.findViewById(R.id.zoom_scrollView);
        skinButton = (ImageView) rootView.findViewById(R.id.content_header_right_img);

        scrollView.setParallax(true);

        // deal with header view
        headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.user_zoom_header, null, false);
        loginButton = (TextView) headerView.findViewById(R.id.user_header_btn_login);
        headerLoginLayout = (LinearLayout) headerView.findViewById(R.id.user_header_login_lay);
        avatarImage = (CircleImageView) headerView.findViewById(R.id.user_header_icon);
        userDesc = (TextView) headerView.findViewById(R.id.user_header_tv_desc);
        ViewUtils.setStatusBarPadding((ViewGroup) headerView, getActivity());
        scrollView.setHeaderView(headerView);

        // Zoom Image
        zoomView = LayoutInflater.from(this.getContext()).inflate(R.layout.user_zoom_view, null, false);
        zoomImage = ((ImageView) zoomView.findViewById(R.id.iv_zoom));
        zoomBottomImage = ((ImageView) zoomView.findViewById(R.id.iv_zoom_bottom));
        scrollView.setZoomView(zoomView);

        // content view
        contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.user_zoom_content, null, false);
        // content view: find out views
        bookLayout = (LinearLayout)contentView.findViewById(R.id.user_book_lay);
        orderLayout = (LinearLayout)contentView.findViewById(R.id.user_order_lay);

        messageLayout = (RelativeLayout)contentView.findViewById(R.id.user_message_lay);
        unreadBadge = (TextView) contentView.findViewById(R.id.user_iv_message_flag);
        collectLayout = (RelativeLayout)contentView.findViewById(R.id.user_collect_work_lay);
        businessLayout = (RelativeLayout)contentView.findViewById(R.id.user_business_lay);
        commentLayout = (RelativeLayout)contentView.findViewById(R.id.user_comment_lay);

        settingLayout = (RelativeLayout)contentView.findViewById(R.id.user_setting_lay);
        logoutButton = (TextView) contentView.findViewById(R.id.user_btn_login_out);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.bottom_lay);

        ViewUtils.setStatusBarPadding((ViewGroup) contentView, getActivity());
        scrollView.setScrollContentView(contentView);
        // header size
        LinearLayout.LayoutParams mHeaderLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220* DeviceUtil.getScreenDensity(getContext())));
        scrollView.setHeaderLayoutParams(mHeaderLayoutParams);

        // deal with header
        headerBar = ((RelativeLayout)rootView.findViewById(R.id.content_header));
        titleText = (TextView)rootView.findViewById(R.id.content_header_center_text);

        titleText.setVisibility(View.INVISIBLE);
        // listeners
        scrollView.getPullRootView().getViewTreeObserver().addOnScrollChangedListener(new ScrollAlphaListener(this));
        // the zoom listener also takes the bounce back (PullDownBackListener), the library having one listener
        scrollView.setOnPullZoomListener(new PullDownChangeListener(this));
    }

    @Override
    protected void initListener() {
        skinButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        headerLoginLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        skinButton.setOnClickListener(this);
        bookLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh user information
        if(mAppContext.isLoggedIn()) {
            loginButton.setVisibility(View.GONE);
            headerLoginLayout.setVisibility(View.VISIBLE);
            UserEntry user = mAppContext.getUserEntry();
            if(!user.logoUrl.equals("")) {
                ImageLoader.getInstance().displayImage(user.logoUrl, avatarImage, UiUtil.createImageOptions(R.drawable.icon_touxiang110));
            }
            userDesc.setText(user.name);

            // get user info from net
            HashMap<String, String> postData = new HashMap<String, String>();
            postData.put("auth_token", mAppContext.getToken());
            HttpUtils.get("https://api.service.example/2/api/member/me", postData, new LoginInfoCallback(this));
        } else {
            loginButton.setVisibility(View.VISIBLE);
            headerLoginLayout.setVisibility(View.GONE);
            titleText.setText("我的主页");
            logoutButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        //获取未读消息数
        int unreadCount = 0;
        if(RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            unreadCount = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
        }
        if(unreadCount > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText(String.valueOf(unreadCount));
        }else{
            unreadBadge.setVisibility(View.GONE);
        }

        SharedPreferences preferences = getActivity().getSharedPreferences("skin", Context.MODE_PRIVATE);
        String storePathhover = preferences.getString("image", "");
        String storePath = preferences.getString("imageBottom", "");
        zoomImage.setImageResource(R.drawable.my_bg_hover);
        zoomBottomImage.setImageResource(R.drawable.my_bg);
        if (!storePathhover.isEmpty() && !storePath.isEmpty()){
            File fileHover = new File(storePathhover);
            File file = new File(storePath);
            if (file.exists() && fileHover.exists()){
                zoomImage.setImageBitmap(BitmapFactory.decodeFile(storePathhover));
                zoomBottomImage.setImageBitmap(BitmapFactory.decodeFile(storePath));
            }
        }
    }
    // event listener, on click
    @Override
    public void onClick(View v) {
        Intent intent;
        // if login, jump to related page
        // if not login, jump to login page
        switch(v.getId()) {
            case R.id.user_header_login_lay:
                if(!mAppContext.isLoggedIn()) {
                    return;
                }
                intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.user_message_lay:
                if(mAppContext.isLoggedIn()) {
                    intent = new Intent(getContext(), ConversationListActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_book_lay:
                if(mAppContext.isLoggedIn()) {
                    intent = new Intent(getContext(), MyApointActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_order_lay:
                if(mAppContext.isLoggedIn()) {
                    intent = new Intent(getContext(), MyOrderActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_collect_work_lay:
                if(mAppContext.isLoggedIn()) {
                    intent = new Intent(getContext(), MyCollectGroupActivity.class);
                    intent.putExtra("type", initialValue);
                    startActivity(intent);
                }else{
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_business_lay:
                if(mAppContext.isLoggedIn()) {
                    intent = new Intent(getContext(), MyCollectGroupActivity.class);
                    intent.putExtra("type", alternateValue);
                    startActivity(intent);
                }else{
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.user_comment_lay:
                if(mAppContext.isLoggedIn()) {
                    intent = new Intent(getContext(), MyCommentActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_setting_lay:
                intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.user_btn_login_out:
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.showConfirm("退出登录", "确定退出登录？", "确定", "取消",
                        new com.welberia.lcq.hlh.mainui.LogoutConfirmListener(this, dialog),
                        new com.welberia.lcq.hlh.mainui.LogoutCancelListener(this, dialog));
                break;
            case R.id.user_header_btn_login:
                intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.content_header_right_img:
                intent = new Intent(getContext(), SkinActivity.class);
                startActivity(intent);
            default:
                break;
        }
    }
}
