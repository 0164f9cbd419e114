/*
 * Shows an about screen. All setup happens in onCreate: it inflates the layout, hides every shared
 * header view except the back image and the center title, and fills a text view with the installed
 * package's versionName. The four BaseActivity hooks are left empty. A click on the back image
 * finishes the activity.
 */
package com.welberia.app.otherui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private TextView versionText;

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        ViewUtils.setStatusBarPadding((LinearLayout) findViewById(R.id.root), this);
        LinearLayout leftItem = (LinearLayout) findViewById(R.id.content_header_left_lay);
        LinearLayout rightItem = (LinearLayout) findViewById(R.id.content_header_right_lay);
        // Both header containers send clicks to onClick, but onClick reacts only to the left
        // image's id, so a tap on a container outside that image does nothing.
        leftItem.setOnClickListener(this);
        rightItem.setOnClickListener(this);
        ((AutoCompleteTextView) findViewById(R.id.content_header_center_edit)).setVisibility(View.GONE);
        ImageView back = (ImageView) findViewById(R.id.content_header_left_img);
        back.setImageResource(R.drawable.back_selector);
        back.setOnClickListener(this);
        ((ImageView) findViewById(R.id.content_header_right_img)).setVisibility(View.GONE);
        ImageView right2 = (ImageView) findViewById(R.id.content_header_right_img2);
        right2.setVisibility(View.GONE);
        // The collect image is assigned while the view stays GONE, so it shows only if something
        // later makes the view visible.
        right2.setImageResource(R.drawable.collect_selector);
        ((TextView) findViewById(R.id.content_header_center_text)).setText("关于我们");
        ((TextView) findViewById(R.id.content_header_right_text)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.content_header_center_text2)).setVisibility(View.GONE);
        this.versionText = ((TextView) findViewById(R.id.about_cuv));
        // Stays null if getPackageInfo throws NameNotFoundException; the setText below then shows
        // empty text instead of failing on a null dereference.
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no optional package details, which is enough because only
            // versionName is read.
            packageInfo = this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionText.setText(packageInfo == null ? "" : packageInfo.versionName);
    }

    @Override
    public void onClick(View v) {
        // Only the header's left image id has a case; any other id falls through the switch with
        // no effect.
        switch (v.getId()) {
            case R.id.content_header_left_img:
                finish();
        }
    }
}
