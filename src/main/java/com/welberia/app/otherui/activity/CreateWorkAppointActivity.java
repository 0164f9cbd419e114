/*
 * Lets a user book an appointment for one work by showing the work's cover, title and category
 * from the "work" JSON extra, taking a date, a budget and a contact name, and then posting the
 * order. The option lists come from the "date" and "price" extras, or from a GET to the options
 * endpoint handled by OptionsResponseHandler when either list is empty. Views must be inflated and
 * bound in initViews before initData or loadData touch them. The chosen adapter positions index
 * straight into the dates and prices lists, so both sides must keep the same order.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.welberia.lcq.hlh.otherui.adapter.OptionAdapter;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateWorkAppointActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.content_header_left_img)
    ImageView apointBtnBack;
    @Bind(R.id.apoint_iv_team)
    CircleImageView apointIvTeam;
    @Bind(R.id.apoint_tv_team_name)
    TextView apointTvWorkName;
    @Bind(R.id.apoint_tv_team_type)
    TextView apointTvWorkType;
    @Bind(R.id.work_appoint_rv_date)
    RecyclerView workAppointRvDate;
    @Bind(R.id.work_appoint_rv_budget)
    RecyclerView workAppointRvBudget;
    @Bind(R.id.post_order_tv_contact)
    TextView postOrderTvContact;
    @Bind(R.id.apoint_contact_lay)
    RelativeLayout apointContactLay;
    @Bind(R.id.post_order_btn_post)
    TextView postOrderBtnPost;
    @Bind(R.id.apoint_lay)
    LinearLayout apointLay;
    @Bind(R.id.return_btn)
    TextView returnBtn;
    @Bind(R.id.apoint_complete_lay)
    LinearLayout apointCompleteLay;
    @Bind(R.id.root)
    LinearLayout root;
    /**
     * Option labels indexed by the adapters' selectedIndex; -1 in budgetIndex or dateIndex means
     * no choice has been made.
     */
    ArrayList<String> prices = new ArrayList<>();
    ArrayList<String> dates = new ArrayList<>();
    Integer budgetIndex = -1 , dateIndex = -1;
    private UserEntry currentUser;
    private int loadState = 0;
    Dialog loadingDialog;
    String username;
    private JSONObject workJson;
    /**
     * When false, onClick ignores every tap, the back and return buttons included.
     */
    boolean clickable = true;
    @Override
    protected final void initListeners() {
        currentUser = UserManager.getCurrentUser();
        if(getIntent().getStringArrayListExtra("date").size()==0 ||getIntent().getStringArrayListExtra("price").size()==0){
            loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
            HttpUtils.get("http://api.appserver.example/2/api/0/advanceorder/work/options", null, new OptionsResponseHandler(this));
            root.setVisibility(View.GONE);
        }else {
            prices = getIntent().getStringArrayListExtra("price");
            dates = getIntent().getStringArrayListExtra("date");
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created with the instance, so it already exists when initListeners posts to it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new CreateWorkAppointHandler(this);




    @Override
    public void onClick(View view) {
        if(clickable) {
            switch (view.getId()) {
                case R.id.content_header_left_img:
                    finish();
                    break;
                case R.id.apoint_contact_lay:
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.showConfirm("请输入联系人姓名", "联系人：", "确定", "取消", new ContactConfirmListener(this, dialog), new ContactCancelListener(this, dialog));
                    dialog.editText.setVisibility(View.VISIBLE);
                    break;
                case R.id.post_order_btn_post:
                    // Selections are read only at submit time. The checks run in the order
                    // contact, date, budget, name format, and only the first failure is shown as a
                    // toast.
                    budgetIndex = ((OptionAdapter) workAppointRvBudget.getAdapter()).selectedIndex;
                    dateIndex = ((OptionAdapter) workAppointRvDate.getAdapter()).selectedIndex;
                    if (postOrderTvContact.getText().equals("")) {
                        UiUtil.showToast(this, "联系人姓名不能为空");
                    } else if (dateIndex == -1) {
                        UiUtil.showToast(this, "请去确定婚礼日期");
                    } else if (budgetIndex == -1) {
                        UiUtil.showToast(this, "请去确定婚礼预算");
                    } else if (!username.matches("(([\u4e00-\u9fa5]{2,4})|([a-zA-Z]{3,10}))")) {
                        UiUtil.showToast(this, "联系人请输入2-4个中文字符或者3-10个英文字符");
                    } else {
                        loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
                        HashMap map = new HashMap();
                        map.put("auth_token", currentUser.authToken);
                        map.put("username", username);
                        // The empty-string prefix turns whatever getJsonValue returns into a
                        // string.
                        map.put("id", "" + DeviceUtil.getJsonValue("_id", workJson));
                        map.put("wedding_date", dates.get(dateIndex));
                        map.put("price_range", prices.get(budgetIndex));
                        // Set before the request is sent, so repeated taps cannot submit the same
                        // order again while it is under way.
                        clickable=false;
                        HttpUtils.post("https://api.appserver.example/2/api/0/advanceorder/work/create", map, new CreateWorkResponseHandler(this));
                    }
                    break;
                case R.id.return_btn:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final void loadData() {
        apointBtnBack.setOnClickListener(this);
        postOrderBtnPost.setOnClickListener(this);
        apointContactLay.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        ((TextView)findViewById(R.id.content_header_center_text)).setText("作品查询");
        returnBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // If the extra is not valid JSON, the exception is only printed and workJson stays null
        // for the lookups below.
        try {
            workJson = new JSONObject(getIntent().getStringExtra("work"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", workJson), apointIvTeam);
        apointTvWorkName.setText(DeviceUtil.getJsonValue("title", workJson));
        apointTvWorkType.setText("作品类型："+DeviceUtil.getJsonValue("category.category", workJson));
    }

    @Override
    protected final void initViews() {
        // setContentView must come before bind, because bind looks views up in the inflated
        // layout; root then gets padding for the status bar.
        setContentView(R.layout.activity_create_work_appoint);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绑定ui
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after the superclass teardown, nulling every bound field.
        ButterKnife.unbind(this);
    }
}
