/*
 * Screen that sets the conversation-list layout and wires its header back button to close the
 * activity.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;

/**
 * 我的消息：会话列表页（个人中心“消息”入口），只有返回的标题栏
 */
public class ConversationListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected final void initListeners() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.content_header_left_img) {
            this.finish();
        }
    }

    @Override
    protected final void loadData() {
        // findViewById needs the layout from initViews to be set first; otherwise it returns null
        // and this line throws.
        findViewById(R.id.content_header_left_img).setOnClickListener(this);
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.conversationlist);

        // Pads the root view of the conversationlist layout for the status bar.
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), ConversationListActivity.this);
    }
}
