/*
 * Booking screen for visiting a team: it reads the team as JSON and a list of time options from
 * the launching Intent, downloads the options over HTTP when none were passed, then shows the
 * team's logo, name, address and roles plus one tappable view per time option. The bound view
 * fields are null until setContentLayout has run ButterKnife.bind, so initViews, initListeners and
 * showTeamInfo all rely on that having happened first. Taps on the header, date row, contact row,
 * location row and buttons all go to the single onClick. Submitting checks the inputs, sends the
 * booking with the chosen date and first selected time, and clears clickable so that every later
 * tap is ignored.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One OnClickListener serves every registered view; onClick tells them apart by view id.
 */
public class CreateTeamAppointActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.content_header_left_img)
    ImageView apointBtnBack;
    @Bind(R.id.post_order_tv_date)
    TextView postOrderTvDate;
    @Bind(R.id.post_order_tv_location)
    TextView postOrderTvLocation;
    @Bind(R.id.apoint_location_lay)
    LinearLayout apointLocationLay;
    @Bind(R.id.apoint_date_lay)
    RelativeLayout apointDateLay;
    @Bind(R.id.post_order_tv_contact)
    TextView postOrderTvContact;
    @Bind(R.id.apoint_time_lay)
    LinearLayout apointTimeLay;
    @Bind(R.id.apoint_contact_lay)
    RelativeLayout apointContactLay;
    @Bind(R.id.post_order_btn_post)
    Button postOrderBtnPost;
    @Bind(R.id.apoint_complete_lay)
    LinearLayout completeLay;
    @Bind(R.id.apoint_lay)
    LinearLayout appointLay;
    @Bind(R.id.return_btn)
    TextView returnBtn;
    @Bind(R.id.apoint_iv_team)
    CircleImageView apointIvTeam;
    @Bind(R.id.apoint_tv_team_name)
    TextView apointTvTeamName;
    @Bind(R.id.apoint_tv_team_type)
    TextView apointTvTeamType;


    /**
     * Holds one entry per displayed time option, created as false in showTeamInfo; onClick reads
     * it to find the chosen time.
     */
    HashMap<String, Boolean> selectedOptions = new HashMap<String, Boolean>();
    private UserEntry user;
    private JSONObject team;
    String phone;
    String date;
    ArrayList<String> options;
    Dialog loadingDialog;
    private int pendingCount = 0;
    /**
     * Gates all of onClick; it is set to false just before the create request is posted and
     * nothing shown sets it back.
     */
    boolean clickable = true;
    /**
     * The handler is built with a reference to this activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new CreateTeamAppointHandler(this);


    @Override
    public void onClick(View v) {
        // While clickable is false, even the back and return taps do nothing.
        if (clickable) {
            switch (v.getId()) {
                case R.id.content_header_left_img:
                    finish();
                    break;
                case R.id.apoint_date_lay:
                    // The picker opens on today's year, month and day; the chosen date is passed
                    // to DatePickListener.
                    Calendar c = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(CreateTeamAppointActivity.this, new DatePickListener(CreateTeamAppointActivity.this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dialog.setTitle("请确认看店时间");
                    dialog.setCancelable(true);
                    dialog.show();
                    break;
                case R.id.apoint_contact_lay:

                    final CommonDialog commonDialog = new CommonDialog(this);

                    // Both the confirm and cancel listeners receive the dialog so they can act on
                    // it.
                    commonDialog.showConfirm("请输入联系人姓名", "联系人：", "确定", "取消", new CreateTeamAppointContactListener(this, commonDialog), new CreateTeamAppointCancelListener(this, commonDialog));
                    // The input field is made visible after show so the dialog collects typed
                    // text.
                    commonDialog.editText.setVisibility(View.VISIBLE);
                    break;
                case R.id.post_order_btn_post:
                    // Checks run in order, and the first one that fails shows its toast and stops
                    // the submit.
                    if (postOrderTvDate.getText().equals("")) {
                        UiUtil.showToast(this, "请确定看店日期");
                    } else if (postOrderTvContact.getText().equals("")) {
                        UiUtil.showToast(this, "联系人姓名不能为空");
                    } else if (!phone.matches("(([\u4e00-\u9fa5]{2,4})|([a-zA-Z]{3,10}))")) {
                        UiUtil.showToast(this, "联系人请输入2-4个中文字符或者3-10个英文字符");
                    } else {
                        boolean selectAny = false;
                        String timeSelected = null;
                        // Walks options in list order, so if several flags are true the earliest
                        // listed option is sent, not the most recently tapped one.
                        for (String op : options) {
                            if (selectedOptions.get(op)) {
                                selectAny = true;
                                timeSelected = op;
                                break;
                            }
                        }
                        if (selectAny) {
                            loadingDialog = UiUtil.showLoadingDialog(CreateTeamAppointActivity.this, "加载数据中......");
                            HashMap<String, String> maps = new HashMap<String, String>();
                            maps.put("auth_token", user.authToken);
                            maps.put("username", phone);
                            // The team "_id" is appended to "" to turn it into a String request
                            // parameter.
                            maps.put("id", DeviceUtil.getJsonValue("_id", team) + "");
                            maps.put("book_date", date);
                            maps.put("book_time", timeSelected);
                            // Cleared before the request is sent, so repeated taps while it is in
                            // flight cannot post a second booking.
                            clickable = false;
                            HttpUtils.post("https://api.bridal.example/2/api/0/advanceorder/team/create", maps,
                                    new CreateOrderResponseHandler(this));
                        } else {
                            UiUtil.showToast(this, "请确定看店时间");
                        }
                    }
                    break;
                case R.id.return_btn:
                    finish();
                    break;
                case R.id.apoint_location_lay:
                    Intent locIntent = new Intent(this, MapActivity.class);
                    // Coordinates, name and address are read from the team JSON with dotted paths
                    // and passed to MapActivity as extras.
                    locIntent.putExtra("latitude", DeviceUtil.getJsonValue("location.latitude", team));
                    locIntent.putExtra("longitude", DeviceUtil.getJsonValue("location.longitude", team));
                    locIntent.putExtra("name", DeviceUtil.getJsonValue("name", team));
                    locIntent.putExtra("address", DeviceUtil.getJsonValue("location.address", team));
                    startActivity(locIntent);
                    break;
            }
        }
    }

    @Override
    protected final void initData() {
        user = UserManager.getCurrentUser();
        try {
            // If the extra cannot be parsed, team stays null and the exception is only printed.
            team = new JSONObject(getIntent().getStringExtra("team"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When no options came with the Intent, a loading dialog is shown and the GET response
        // goes to OptionsLoadHandler; otherwise the passed list is used and the team is shown at
        // once.
        if (getIntent().getCharSequenceArrayListExtra("options") == null) {//从网络下载的options
            loadingDialog = UiUtil.showLoadingDialog(CreateTeamAppointActivity.this, "加载数据中......");
            HttpUtils.get("https://api.bridal.example/2/api/0/advanceorder/team/options", null, new OptionsLoadHandler(this));
        } else {
            options = getIntent().getStringArrayListExtra("options");
            showTeamInfo();
        }

    }

    /**
     * options must be non-null. Each call adds a new set of option views to apointTimeLay and
     * resets every option's flag to false.
     */
    final void showTeamInfo() {
        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("logo_url", team), apointIvTeam);
        apointTvTeamName.setText(DeviceUtil.getJsonValue("name", team));
        postOrderTvLocation.setText(DeviceUtil.getJsonValue("location.address", team));

        // The 4dp extra line spacing, converted to pixels, is applied only when the address wraps
        // onto more than one line.
        if (postOrderTvLocation.getLineCount() > 1) {
            postOrderTvLocation.setLineSpacing(UiUtil.dpToPx(this, 4.0F), 0);
        }
        apointTvTeamType.setText(DeviceUtil.getJsonValue("roles", team));

        for (int i = 0; i < options.size(); i++) {//初始化UI
            String option = options.get(i);
            // Inflated against apointTimeLay for its layout params but not attached, because
            // addView below attaches it.
            View convertView = LayoutInflater.from(this).inflate(R.layout.btn_time, apointTimeLay, false);
            TextView timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            timeTv.setText(option);
            selectedOptions.put(option, false);
            // Each option view gets its own listener that carries the option string it stands for.
            convertView.setOnClickListener(new TimeOptionClickListener(this, option));
            apointTimeLay.addView(convertView);
        }

    }

    @Override
    protected final void initListeners() {
        apointBtnBack.setOnClickListener(this);
        postOrderBtnPost.setOnClickListener(this);
        apointContactLay.setOnClickListener(this);
        apointDateLay.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
        apointLocationLay.setOnClickListener(this);
    }

    @Override
    protected final void loadData() {
        ((TextView) findViewById(R.id.content_header_center_text)).setText("预约看店");
        returnBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_create_team_appoint);
        // Binding must follow setContentView so that the views can be found by id.
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds again on every resume, looking up all the views afresh.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field via the generated binder.
        ButterKnife.unbind(this);
    }
}
