/*
 * Caps the comment text in GradeActivity at 140 characters and keeps the remaining-count label in
 * pinglunMsg current as the user types.
 */
package com.welberia.app.otherui.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {
    final GradeActivity activity;

    CommentTextWatcher(GradeActivity gradeActivity) {
        this.activity = gradeActivity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Editable editable2;
        // Text over the limit is cut back to 140 characters. For example, pasting until there are
        // 150 deletes the last 10, and the label then shows 0 remaining.
        if (editable.length() > 140) {
            editable2 = editable.delete(140, editable.length());
        } else {
            editable2 = editable;
        }
        this.activity.pinglunMsg.setText("还可输入" + (140 - editable2.length()) + "个字");
    }
}
