/*
 * Edits the user's signature (personal tagline). The current text arrives in the "tag" extra, and
 * a label shows how many of 140 characters are left. Submitting posts the text with the auth token
 * and shows a loading dialog. The result is handled by SaveTagCallback, which gets the dialog and
 * the submitted text. All setup runs in onCreate, so the BaseActivity hooks are empty.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class UserTagActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Header back image; its id is the one onClick treats as back.
     */
    private ImageView back;
    /**
     * Signature input, the submit button and the remaining-characters label.
     */
    private EditText input;
    private Button sub;
    UserEntry user;
    TextView msg;

    /**
     * Guards onClick. It is set to false when a submit starts, after which every tap, including
     * back, is ignored. Nothing in this class sets it back to true.
     */
    boolean enabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller sends the signature as currently shown on the profile screen.
        String tag = getIntent().getStringExtra("tag");
        setContentView(R.layout.user_tag_activity);
        RelativeLayout root = (RelativeLayout)findViewById(R.id.root);
        ViewUtils.setStatusBarPadding(root,this);
        // Both header containers are given the click listener. onClick reacts only to the back
        // image and submit button ids.
        LinearLayout contentLeftLayout = (LinearLayout)findViewById(R.id.content_header_left_lay);
        LinearLayout contentRightLayout = (LinearLayout)findViewById(R.id.content_header_right_lay);
        contentLeftLayout.setOnClickListener(this);
        contentRightLayout.setOnClickListener(this);

        AutoCompleteTextView searchEdit = (AutoCompleteTextView)findViewById(R.id.content_header_center_edit);
        searchEdit.setVisibility(View.GONE);
        back = (ImageView)findViewById(R.id.content_header_left_img);
        back.setImageResource(R.drawable.back_selector);
        ImageView iconRight = (ImageView)findViewById(R.id.content_header_right_img);
        iconRight.setVisibility(View.GONE);
        TextView title = (TextView)findViewById(R.id.content_header_center_text);
        title.setText("个性签名");
        TextView rightTxt = (TextView)findViewById(R.id.content_header_right_text);
        rightTxt.setVisibility(View.INVISIBLE);
        TextView subTitele = (TextView)findViewById(R.id.content_header_center_text2);
        subTitele.setVisibility(View.GONE);
        //获取用户信息
        user= appContext.getUserEntry();
        input = (EditText)findViewById(R.id.user_tag_input);
        sub = (Button)findViewById(R.id.user_tag_sub);
        msg = (TextView)findViewById(R.id.user_tag_msg);
        input.setText(tag);
        // Remaining count is 140 minus the starting length. For example, a 20-character tag shows
        // 120.
        msg.setText("还可输入"+(140-tag.length())+"个字");
        sub.setOnClickListener(this);
        back.setOnClickListener(this);
        // TextLimitWatcher gets this activity, so edits can update the counter while typing.
        input.addTextChangedListener(new TextLimitWatcher(this));
    }

    /**
     * Left empty because onCreate already builds the whole screen.
     */
    @Override
    protected final void initViews() {}
    @Override
    protected final void initData() {}
    @Override
    protected final void initListeners() {}
    @Override
    protected final void loadData() {}

    /**
     * Submitting sends the text as the "value" field with the auth token. The loading dialog and
     * the text are handed to SaveTagCallback.
     */
    @Override
    public void onClick(View v) {
        if(enabled){
            switch (v.getId()){
                case R.id.content_header_left_img:
                    finish();
                    break;
                case R.id.user_tag_sub:
                    // The text is taken as typed, with no trimming or length check here.
                    String content = input.getText().toString();
                    enabled = false;
                    Map<String,String> maps = new HashMap<String,String>();
                    maps.put("value",content);
                    maps.put("auth_token", appContext.getToken());
                    Dialog dialog = UiUtil.showLoadingDialog(this,"提交中，请稍后...");
                    HttpUtils.post("https://api.app.example/2/api/member/modify/description", maps, new SaveTagCallback(this,dialog,content));
                    break;
            }
        }
    }
}
