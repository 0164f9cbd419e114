/*
 * Order confirmation screen that only sets up its header. It inflates the layout, finds the header
 * views by id, hides the edit field and the right image, sets the title and back icon, and closes
 * on back.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;

public class ConfirmOrderActivity extends BaseActivity {
    private TextView headerTitle;
    private EditText headerCenterEdit;
    private ImageView headerRightImg,headerBackBtn;

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
        // headerBackBtn is assigned in initData, so this hook must run after it or the call fails
        // on null.
        headerBackBtn.setOnClickListener(new ConfirmOrderBackListener(this));
    }

    @Override
    protected final void initData() {
        headerTitle = (TextView) findViewById(R.id.content_header_center_text);
        headerCenterEdit = (EditText)findViewById(R.id.content_header_center_edit);
        headerRightImg = (ImageView)findViewById(R.id.content_header_right_img);
        headerBackBtn = (ImageView)findViewById(R.id.content_header_left_img);
        headerCenterEdit.setVisibility(View.GONE);
        headerTitle.setText("确认订单");
        headerBackBtn.setImageResource(R.drawable.ico40_back);
        headerRightImg.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_confirm_order);
    }
}
