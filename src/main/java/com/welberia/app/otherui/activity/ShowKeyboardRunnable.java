/*
 * Opens the soft keyboard for GradeActivity's pinglunInput when run, at most once per instance.
 */
package com.welberia.app.otherui.activity;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    final GradeActivity activity;
    final InputMethodManager inputMethodManager;
    /**
     * Starts true and is cleared after the first show, so later runs of the same instance do
     * nothing; for example, posting it a second time has no effect.
     */
    boolean pendingShow;

    ShowKeyboardRunnable(GradeActivity gradeActivity, InputMethodManager inputMethodManager) {
        this.activity = gradeActivity;
        this.inputMethodManager = inputMethodManager;
        this.pendingShow = true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.pendingShow) {
            this.inputMethodManager.showSoftInput(this.activity.pinglunInput, 2);
            this.pendingShow = false;
        }
    }
}
