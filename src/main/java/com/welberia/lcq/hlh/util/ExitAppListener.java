/*
 * Closes the dialog, finishes every activity kept in ActivityStack, sends the user to the home
 * screen, calls com.g.a.b_2.c with the context, then ends the process.
 */
package com.welberia.lcq.hlh.util;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.widgets.CommonDialog;

public final class ExitAppListener implements View.OnClickListener {
    final Context context;

    public ExitAppListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = (CommonDialog) v.getTag();
        dialog.dismiss();

        // The stack is read after ActivityStack.init(); null entries are skipped, and the list is
        // cleared once all the others have been finished.
        ActivityStack.init();
        Context context = this.context;
        if (ActivityStack.stack != null) {
            int size = ActivityStack.stack.size();
            for (int i = 0; i < size; i++) {
                if (ActivityStack.stack.get(i) != null) {
                    ActivityStack.stack.get(i).finish();
                }
            }
            ActivityStack.stack.clear();
        }
        //使用隐式Intent跳转到系统桌面。
        Intent intent = new Intent("android.intent.action.MAIN");
        // The home intent starts before the process is killed so the launcher is shown;
        // FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context.
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        com.g.a.b_2.c(this.context);

        //完全退出APP
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
