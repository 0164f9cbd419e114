/*
 * A themed dialog with a title, a message area, an edit field and OK/cancel buttons, all from one
 * layout. Callers build it with an Activity context, then call showConfirm or showWithButtons.
 * These show the dialog first, so onCreate has found every view before texts, listeners and
 * visibility are applied. setCustomContent replaces the message area with any view, but only once
 * the dialog has been created.
 */
package com.welberia.lcq.hlh.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;

public final class CommonDialog extends Dialog implements View.OnClickListener {
    private LinearLayout contentLayout;
    private Context context;
    private TextView titleView;
    private TextView contentView;
    private TextView okButton;
    private TextView cancelButton;
    public EditText editText;
    private View titlePart;
    private View surePart;


    public CommonDialog(Context context) {
        super(context, R.style.styleDialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        // The saved context is cast to Activity here, so building the dialog with a non-Activity
        // context makes onCreate throw ClassCastException.
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), (Activity) this.context);
        this.contentLayout = ((LinearLayout) findViewById(R.id.common_dialog_content_layout));
        this.titlePart = findViewById(R.id.common_dialog_titlepart);
        this.surePart = findViewById(R.id.common_dialog_surepart);
        this.titleView = ((TextView) findViewById(R.id.common_dialog_title));
        this.contentView = ((TextView) findViewById(R.id.common_dialog_content));
        this.okButton = ((TextView) findViewById(R.id.common_dialog_ok));
        this.cancelButton = ((TextView) findViewById(R.id.common_dialog_cancel));

        this.editText = (EditText) findViewById(R.id.common_dialog_et);

        this.okButton.setTag(this);
        this.cancelButton.setTag(this);
    }

    /**
     * Clears the content area and adds the view as its only child. contentLayout is assigned in
     * onCreate, so calling this before the dialog has first been shown throws
     * NullPointerException.
     */
    public final void setCustomContent(View view) {
        this.contentLayout.removeAllViewsInLayout();
        this.contentLayout.addView(view, this.contentLayout.getChildCount());
    }

    public final void showConfirm(String title, String content, String okText, String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showWithButtons(true, true, title, content, okText, cancelText, okListener, cancelListener);
    }

    public final void showWithButtons(boolean showContent, boolean showCancel, String title, String content, String okText, String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // This runs before the setters because Dialog.show runs onCreate on first display, and
        // that is where the view fields are assigned.
        super.show();
        this.titleView.setText(title);
        this.contentView.setText(content);
        this.okButton.setText(okText);
        this.cancelButton.setText(cancelText);
        this.okButton.setOnClickListener(okListener);
        this.cancelButton.setOnClickListener(cancelListener);

        // Content uses GONE but the title part uses INVISIBLE, so the title keeps its space. These
        // branches only hide: a later call with true does not restore views hidden by an earlier
        // call on the same dialog.
        if(!showContent){
            this.contentLayout.setVisibility(View.GONE);
            this.titlePart.setVisibility(View.INVISIBLE);
        }

        if(!showCancel){
            this.cancelButton.setVisibility(View.GONE);
            this.surePart.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onClick(View v) {
        v.getId();
        // Any click routed here cancels the dialog, whatever the view's id.
        cancel();

    }
}
