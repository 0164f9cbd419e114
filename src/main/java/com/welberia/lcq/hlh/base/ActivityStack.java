/*
 * Holds a lazily created static stack of open BaseActivity instances. Every method calls init
 * first, so each works before anything has been pushed. The removal loops iterate over an
 * ArrayList copy, so stack.remove inside the loop does not disturb the iteration.
 */
package com.welberia.lcq.hlh.base;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 已打开的Activity栈，BaseActivity在onCreate时入栈
 */
public final class ActivityStack {
    public static Stack<BaseActivity> stack;

    public static void init() {
        if (stack == null) {
            stack = new Stack<BaseActivity>();
        }
    }

    /** 关闭栈顶的Activity */
    public static void finishCurrent() {
        init();
        if (!stack.isEmpty()) {
            stack.pop().finish();
        }
    }

    /** 关闭主界面之外的所有Activity */
    public static void finishAll() {
        init();
        for (BaseActivity activity : new ArrayList<BaseActivity>(stack)) {
            // MainActivity instances stay both open and on the stack.
            if (!(activity instanceof com.welberia.lcq.hlh.mainui.MainActivity)) {
                activity.finish();
                stack.remove(activity);
            }
        }
    }

    /** 登录成功后关闭登录、注册、找回密码界面 */
    public static void finishLoginActivities() {
        init();
        for (BaseActivity activity : new ArrayList<BaseActivity>(stack)) {
            if (activity instanceof com.welberia.app.otherui.activity.LoginActivity
                    || activity instanceof com.welberia.app.otherui.activity.RegisterActivity
                    || activity instanceof com.welberia.app.otherui.activity.FindPassActivity) {
                activity.finish();
                stack.remove(activity);
            }
        }
    }

    /** 用户信息变化后，让栈内的界面重新读取：回到前台时各界面在onResume里重新加载 */
    public static void refreshUserViews() {
        init();
        // This loop walks the live stack, so nothing may be pushed or removed while it runs.
        for (BaseActivity activity : stack) {
            // This only invalidates each decor view, which asks for a redraw. It loads no data
            // itself.
            activity.getWindow().getDecorView().invalidate();
        }
    }
}
