/*
 * Forces the soft keyboard onto the comment input the first time it runs. The pending flag is
 * cleared after that, so any later run of the same instance does nothing.
 */
package com.welberia.app.otherui.activity;

import android.view.inputmethod.InputMethodManager;

final class CommentActivityShowKeyboardRunnable implements Runnable {
    final CommentActivity activity;
    final InputMethodManager manager;
    boolean pending;

    CommentActivityShowKeyboardRunnable(CommentActivity activity, InputMethodManager manager) {
        this.activity = activity;
        this.manager = manager;
        this.pending = true;
    }

    @Override
    public final void run() {
        if (pending) {
            this.manager.showSoftInput(this.activity.pinglunInput, InputMethodManager.SHOW_FORCED);
            pending = false;
        }
    }
}
