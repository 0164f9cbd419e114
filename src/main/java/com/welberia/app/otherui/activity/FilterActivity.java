/*
 * Shows a filter screen. It reads a url, a role and a condition map from the intent extras, sends
 * a GET to that url with the role as a parameter, and handles the reply in
 * FilterDataResponseHandler. Views are bound inside initData rather than initViews, so initData
 * must run before loadData, which attaches the back listener.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.net.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class FilterActivity extends BaseActivity{
    @Bind(R.id.content_header_left_img)
    ImageView contentHeaderLeftImg;
    @Bind(R.id.activity_filter_content)
    LinearLayout activityFilterContent;
    @Bind(R.id.content_header_center_edit)
    AutoCompleteTextView contentHeaderCenterEdit;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
    @Bind(R.id.content_header_center_img)
    ImageView contentHeaderCenterImg;
    @Bind(R.id.content_header_center_text2)
    TextView contentHeaderCenterText2;
    @Bind(R.id.content_header_right_img)
    ImageView contentHeaderRightImg;
    /**
     * Selection lists from the "condition" extra, or an empty map when there are no extras.
     */
    HashMap<String, ArrayList<String>> condition;
    private HashMap<String, String> params = new HashMap<>();
    private String url;
    ArrayList<JSONObject> items = new ArrayList<>();
    Button applyButton, resetButton;

    @Override
    protected final void initListeners() {

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new FilterHandler(this);

    @Override
    protected final void loadData() {
        contentHeaderLeftImg.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected final void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, url and role fall back to empty strings and condition to an empty
        // map, and the request is still sent.
        url = extras != null ? extras.getString("url") : "";
        condition = (HashMap) (extras != null ? extras.getSerializable("condition") : new HashMap<String, ArrayList<String>>());
        HashMap<String, String> map = new HashMap<>();
        map.put("role",extras != null ? extras.getString("role") : "");
        // The request goes out before ButterKnife.bind, so the views are bound only after it has
        // started.
        HttpUtils.get(url, map, new FilterDataResponseHandler(this));
        ButterKnife.bind(this);
        // Hides the search field, the center image and the right image, so the header shows only
        // the title and the close icon.
        contentHeaderCenterEdit.setVisibility(View.GONE);
        contentHeaderCenterImg.setVisibility(View.GONE);
        contentHeaderCenterText.setText("筛选");
        contentHeaderLeftImg.setImageResource(R.drawable.guanbi_selector);
        contentHeaderRightImg.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews() {
        // Only inflates the layout; binding waits for initData.
        setContentView(R.layout.activity_filter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the fields that were bound in initData.
        ButterKnife.unbind(this);
    }
}
