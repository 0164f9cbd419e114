/*
 * Click listener that finishes CommentListActivity and does nothing else.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class CommentListBackClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentListBackClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
