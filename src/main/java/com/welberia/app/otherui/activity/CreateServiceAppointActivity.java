/*
 * Shows a service's team logo, name and category with a row of selectable time slots, collects a
 * wedding date and a contact name, and posts an appointment request. The time options come either
 * from the launching intent or from a GET request whose callback is given this activity.
 * fillServiceInfo then builds one view per option and seeds timeSelected with false. Date, contact
 * and slot choices go through listener objects that are also handed the activity. The submit
 * branch of onClick reads the state these leave in weddingDate, username and timeSelected, and
 * sets clickable to false, after which onClick ignores every tap, back included, for as long as it
 * stays false.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
 * Checks a service's schedule and submits an appointment for a wedding date and time slot.
 */
public class CreateServiceAppointActivity extends BaseActivity implements
        View.OnClickListener {
    @Bind(R.id.content_header_left_img)
    ImageView apointBtnBack;
    @Bind(R.id.post_order_tv_date)
    TextView postOrderTvDate;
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
    @Bind(R.id.root)
    LinearLayout root;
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
     * Parsed from the "service" intent extra; values are read from it by key path, such as
     * "team.logo_url", through DeviceUtil.getJsonValue.
     */
    private JSONObject service;
    private UserEntry user;

    /**
     * Sent unchanged as wedding_date on submit; this class never formats or checks it.
     */
    String weddingDate;
    /**
     * Starts empty, so a submit made before a name is stored fails the name pattern check.
     */
    String username = "";
    ArrayList<String> timeOptions = new ArrayList<>();
    /**
     * Holds one flag per time option, all false once fillServiceInfo runs; the submit uses the
     * first option, in timeOptions order, whose flag is true.
     */
    HashMap<String, Boolean> timeSelected = new HashMap<>();
    /**
     * Checked first in onClick; while false, every button in this screen does nothing.
     */
    boolean clickable = true;

    @SuppressLint("HandlerLeak")
    Handler handler = new CreateServiceAppointHandler(this);
    Dialog loadingDialog;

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
    protected final void initViews() {
        setContentView(R.layout.activity_create_service_appoint);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected final void initListeners() {
        // The current user supplies the auth_token parameter on submit.
        user = UserManager.getCurrentUser();
        try {
            service = new JSONObject(getIntent().getStringExtra("service"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An absent "options" extra means the slots must be fetched; fillServiceInfo needs both
        // service and timeOptions set, so it only runs here when the extra is present.
        if (getIntent().getCharSequenceArrayListExtra("options") == null) {
            // The same loadingDialog field is reassigned by the submit path, so only the latest
            // dialog is referenced.
            loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
            HttpUtils.get("https://api.appointments.example/2/api/0/advanceorder/services/options",
                    null, new CreateServiceAppointTimeCallback(this));
        } else {
            timeOptions = getIntent().getStringArrayListExtra("options");
            fillServiceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        if (clickable) {
            int id = view.getId();
            switch (id) {
                case R.id.content_header_left_img:
                    finish();
                    break;
                case R.id.return_btn:
                    finish();
                    break;
                case R.id.apoint_date_lay:
                    // The picker opens on today's date; Calendar.MONTH is zero-based, which is the
                    // month form DatePickerDialog takes.
                    Calendar c = Calendar.getInstance();
                    DatePickerDialog dateDialog = new DatePickerDialog(CreateServiceAppointActivity.this,
                            new CreateServiceAppointDateListener(this),
                            c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dateDialog.setTitle("请确认婚礼日期");
                    dateDialog.setCancelable(true);
                    dateDialog.show();
                    break;
                case R.id.apoint_contact_lay:
                    CommonDialog contactDialog = new CommonDialog(this);
                    contactDialog.showConfirm("请输入联系人姓名", "联系人：", "确定", "取消",
                            new CreateServiceAppointContactListener(this, contactDialog),
                            new CreateServiceAppointCancelListener(this, contactDialog));
                    // The edit field is shown after showConfirm, so the confirm dialog serves as
                    // the name input.
                    contactDialog.editText.setVisibility(View.VISIBLE);
                    break;
                case R.id.post_order_btn_post:
                    // Submit only once date, contact name and a time slot are all valid
                    if (postOrderTvDate.getText().equals("")) {
                        UiUtil.showToast(this, "请确定婚礼日期");
                    } else if (postOrderTvContact.getText().equals("")) {
                        UiUtil.showToast(this, "联系人姓名不能为空");
                    } else {
                        if (!username.matches("(([\u4e00-\u9fa5]{2,4})|([a-zA-Z]{3,10}))")) {
                            UiUtil.showToast(this, "联系人请输入2-4个中文字符或者3-10个英文字符");
                        } else {
                            String timeSelectedStr = "";
                            boolean hasSelected = false;
                            // With options "A", "B", "C" and only "B" flagged, the loop stops at
                            // "B" and sends it as wedding_time.
                            for (String timeStr : timeOptions) {
                                if (timeSelected.get(timeStr)) {
                                    hasSelected = true;
                                    timeSelectedStr = timeStr;
                                    break;
                                }
                            }
                            if (!hasSelected) {
                                UiUtil.showToast(this, "请确定婚礼时段");
                            } else {
                                loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
                                HashMap<String, String> params = new HashMap<>();
                                params.put("auth_token", user.authToken);
                                params.put("username", username);
                                // Appending "" turns the looked-up id into a String, since every
                                // request parameter is a string.
                                params.put("id", DeviceUtil.getJsonValue("_id", service) + "");
                                params.put("wedding_date", weddingDate);
                                params.put("wedding_time", timeSelectedStr);
                                // Cleared before the request starts, so a second tap on submit
                                // while the request runs cannot send it again.
                                clickable = false;
                                HttpUtils
                                        .post("https://api.appointments.example/2/api/0/advanceorder/services/create",
                                                params, new CreateServiceAppointCallback(this));
                            }
                        }
                    }
                    break;
            }
        }
    }

    final void fillServiceInfo() {
        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("team.logo_url", service), apointIvTeam);
        apointTvTeamName.setText(DeviceUtil.getJsonValue("name", service));
        apointTvTeamType.setText("服务类型：" + DeviceUtil.getJsonValue("category", service));
        for (int i = 0; i < timeOptions.size(); i++) {
            final String timeStr = timeOptions.get(i);
            // Inflating with attachToRoot false gives the item the row's layout params without
            // adding it; addView below adds it once.
            View timeItem = LayoutInflater.from(this).inflate(R.layout.btn_time, apointTimeLay, false);
            TextView tv = (TextView) timeItem.findViewById(R.id.time_tv);
            tv.setText(timeStr);
            // Two options with the same text share a single map entry and so a single selection
            // flag.
            timeSelected.put(timeStr, false);
            timeItem.setOnClickListener(new TimeSlotClickListener(this, timeStr));
            apointTimeLay.addView(timeItem);
        }
    }

    @Override
    protected final void loadData() {
        // These calls need the fields bound by initViews; a missing binding would leave them null.
        apointBtnBack.setOnClickListener(this);
        postOrderBtnPost.setOnClickListener(this);
        apointContactLay.setOnClickListener(this);
        apointDateLay.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        TextView topText = (TextView) findViewById(R.id.content_header_center_text);
        topText.setText("档期查询");
        // setFlags replaces the paint's whole flag set with underline alone, not just adding
        // underline.
        returnBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
}
