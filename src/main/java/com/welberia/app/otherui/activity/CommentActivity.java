/*
 * Screen for writing and posting a comment on a work or an article. initViews inflates the layout
 * and binds the views, so the other setup hooks, which use the bound fields, must run after it.
 * initData reads the target id and hides the pinglunTop and topLine sections, loadData wires the
 * two clicks, and initListeners picks the endpoint from the type and prepares the input.
 * Submitting sends the text through HttpUtils.post, and the loading dialog and the text go to
 * CommentCallback.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.content_header_left_img)
    ImageView gradeBtnBack;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;

    @Bind(R.id.pinglun_top)
    LinearLayout pinglunTop;
    @Bind(R.id.top_line)
    LinearLayout topLine;


    @Bind(R.id.pinglun_ratingbar)
    RatingBar pinglunRatingbar;
    @Bind(R.id.pinglun_input)
    EditText pinglunInput;
    @Bind(R.id.pinglun_msg)
    TextView pinglunMsg;

    @Bind(R.id.grade_submit)
    TextView gradeSubmit;
    @Bind(R.id.root)
    RelativeLayout root;

    /**
     * Id of the item being commented on, read from the "id" extra and sent as target_id.
     */
    String targetId;
    private String type;
    private String url;

    /**
     * Set to false just before a post is sent, marking a submission in flight.
     */
    boolean canSubmit = true;

    @Override
    protected final void initListeners() {
        type = getIntent().getStringExtra("type");
        // Switching on a String throws NullPointerException when the "type" extra is missing, and
        // any value other than work or article leaves url unset.
        switch (type) {
            case "work":
                url = "https://api.sample-host.example/2/api/comment/work/create";
                break;
            case "article":
                url = "https://api.sample-host.example/2/api/comment/article/create";
                break;
        }

        pinglunInput.requestFocus();
        pinglunInput.addTextChangedListener(new CommentActivityTextWatcher(this));

        // Starting counter text, stating that 140 characters remain, shown before any typing.
        pinglunMsg.setText("还可输入140个字");

        final InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // show the soft keyboard once the layout has settled
        new Handler().postDelayed(new CommentActivityShowKeyboardRunnable(this, systemService), 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_header_left_img:
                this.finish();
                break;
            case R.id.grade_submit:
                String content = pinglunInput.getText().toString();
                // Empty text only shows a toast, and no request, dialog or state change follows.
                // Text made only of spaces counts as non-empty and is sent.
                if (content.length() == 0) {
                    UiUtil.showToast(this, "请输入评论内容");
                } else {
                    Map<String, String> param = new HashMap<>();
                    param.put("target_id", targetId);
                    param.put("text", content);
                    param.put("auth_token", UserManager.getAuthToken());

                    // The dialog reference is not kept here; only CommentCallback receives it,
                    // along with this activity and the text.
                    Dialog d = UiUtil.showLoadingDialog(CommentActivity.this, "提交中，请稍后...");
                    canSubmit = false;
                    HttpUtils.post(url, param, new CommentCallback(this, d, content));
                }
                break;
        }
    }

    @Override
    protected final void loadData() {
        gradeBtnBack.setOnClickListener(this);
        gradeSubmit.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        targetId = getIntent().getStringExtra("id");

        contentHeaderCenterText.setText("评论");
        pinglunTop.setVisibility(View.GONE);
        topLine.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which nulls all nine view fields after the superclass
        // teardown.
        ButterKnife.unbind(this);
    }
}
