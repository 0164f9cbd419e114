/*
 * Caps the comment box at 140 characters and keeps the remaining-count label in step with it.
 */
package com.welberia.app.otherui.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentActivityTextWatcher implements TextWatcher {
    final CommentActivity activity;

    CommentActivityTextWatcher(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }


    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Editable current = editable;
        // Deleting here fires afterTextChanged again. That nested call finds exactly 140
        // characters and skips the delete, so it stops there. Pasting 150 characters trims 10 and
        // the label shows 0 left.
        if (current.length() > 140) {
            current.delete(140, current.length());
        }
        // Shows how many of the 140 characters are left. For example, 100 typed leaves 40.
        activity.pinglunMsg.setText("还可输入" + (140 - current.length()) + "个字");
    }
}
