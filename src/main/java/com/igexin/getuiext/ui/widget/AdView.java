/*
 * Base for clickable ad views. Subclasses build the view, fill fields from a JSON detail string
 * and handle clicks. The base supplies the application context, the shared AdManager and paddings
 * in pixels. Clicks pass through onClick, where an optional ClickInterceptor can swallow them
 * before onItemClick runs.
 */
package com.igexin.getuiext.ui.widget;

import android.content.Context;
import android.view.View;

import com.igexin.getuiext.ui.AdManager;
import com.igexin.getuiext.ui.DisplayUtil;

import org.json.JSONException;

public abstract class AdView implements View.OnClickListener {

    protected Context context;
    public String logo;
    public String url;
    int type;
    protected AdManager manager;
    protected int smallPadding;
    protected int largePadding;
    protected ClickInterceptor checker;

    public abstract View createView(int width, int height);

    public abstract void parse(String detail) throws JSONException;

    protected abstract void onItemClick(View view);

    @Override
    public void onClick(View v) {
        // With no interceptor set, every click reaches onItemClick.
        if (checker != null) {
            boolean ret = checker.shouldIntercept();
            if (ret) {
                return;
            }
        }
        onItemClick(v);
    }

    public AdView(Context context, int type) {
        this.context = context.getApplicationContext();
        this.type = type;
        manager = AdManager.getInstance(context);
        // Paddings of 2 and 3 dp are converted to pixels for the device's density.
        smallPadding = DisplayUtil.dip2px(context, 2.0F);
        largePadding = DisplayUtil.dip2px(context, 3.0F);
    }

}
