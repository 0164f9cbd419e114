/*
 * Runs the screen for rating and commenting on a target whose id comes from the launching intent's
 * "id" extra. initListeners focuses the comment box, attaches CommentTextWatcher, sets the initial
 * remaining-count text and opens the soft keyboard after a delay. loadData wires back and submit
 * to onClick. Submit checks the text and the star count, then posts target id, text, auth token
 * and score. GradeCommentResponseHandler receives the loading dialog, the comment and the score.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class GradeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.content_header_left_img)
    ImageView gradeBtnBack;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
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
    String targetId;
    boolean submitEnabled = true;

    @Override
    protected final void initListeners() {
        pinglunInput.requestFocus();
        pinglunInput.addTextChangedListener(new CommentTextWatcher(this));
        // Text for an empty box, saying 140 characters remain; later updates are left to
        // CommentTextWatcher.
        pinglunMsg.setText("还可输入140个字");
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Posted 800 ms later rather than at once, because a request to show the soft keyboard
        // before the window has focus usually has no effect.
        new Handler().postDelayed(new ShowKeyboardRunnable(this, m), 800L);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_header_left_img:
                finish();
                break;
            case R.id.grade_submit:
                String comment = pinglunInput.getText().toString();
                // The cast truncates toward zero: 3.5 stars sends 3, and 0.5 becomes 0 and is
                // rejected below.
                int score = (int) pinglunRatingbar.getRating();
                // The comment is checked before the score, and only zero length is rejected, so a
                // comment made of spaces passes.
                if (comment.length() == 0) {
                    UiUtil.showToast(this, "请输入评论内容");
                } else if (score == 0) {
                    UiUtil.showToast(this, "请进行评分");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // This is null if the launching intent had no "id" extra, and that null goes
                    // into params as is.
                    params.put("target_id", targetId);
                    params.put("text", comment);
                    params.put("auth_token", UserManager.getAuthToken());
                    params.put("score", String.valueOf(score));
                    Dialog dialog = UiUtil.showLoadingDialog(this, "提交中，请稍后...");
                    submitEnabled = false;
                    HttpUtils.post("https://api.app.example/2/api/comment/team/create", params,
                            new GradeCommentResponseHandler(this, dialog, comment, score));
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
        ((TextView)findViewById(R.id.content_header_center_text)).setText("点评");
        // Read once during setup; every submit uses this value.
        targetId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
