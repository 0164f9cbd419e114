/*
 * Shared state of a choose dialog: its context, dialog, child views and four show flags, which
 * start as false. The constructor only captures the context and the default display. The dialog
 * and views are assigned afterwards, and the button listeners read dialog from here.
 */
package com.welberia.lcq.hlh.lib.wheelchoose;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择对话框的各部分：调用方用toast_view_alertdialog布局填好这些控件，按show*标记决定显示哪些，
 * 最后显示dialog
 */
public final class LoginSession {
    public Context context;
    public Dialog dialog;
    public LinearLayout bgLayout;
    public TextView titleText;
    public LinearLayout groupLayout;
    public ImageView marBottom;
    public TextView negButton;
    public TextView posButton;
    public ImageView lineImage;
    public Display display;
    public boolean showTitle = false;
    public boolean showLayout = false;
    public boolean showPosButton = false;
    public boolean showNegButton = false;

    public LoginSession(Context context) {
        this.context = context;
        // The display is read once at construction and belongs to the context passed in.
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
