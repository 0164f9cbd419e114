/*
 * Conversation screen whose header title comes from the launching Intent's data Uri and whose back
 * image closes the screen.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;

public class ConversationActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected final void initListeners() {
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.content_header_left_img){
            this.finish();
        }
    }

    @Override
    protected final void loadData() {
        findViewById(R.id.content_header_left_img).setOnClickListener(this);
    }

    /**
     * The Intent must carry a data Uri, since getData() is dereferenced directly. The title is
     * that Uri's "title" query parameter.
     */
    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.content_header_center_text)).setText(getIntent().getData().getQueryParameter("title"));
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.conversation);

        // The root is found by id after setContentView, since this class binds no fields.
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), ConversationActivity.this);
    }
}
