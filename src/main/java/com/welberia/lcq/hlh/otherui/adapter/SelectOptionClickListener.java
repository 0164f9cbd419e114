/*
 * Toggles one option's checked state in the shared ShareConfig and redraws the list, after marking
 * the adapter's context, which must be a SelectActivity, as not reset.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.app.otherui.activity.SelectActivity;

final class SelectOptionClickListener implements View.OnClickListener {
    final SelectOptionAdapter adapter;
    final String key;

    SelectOptionClickListener(SelectOptionAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        ((SelectActivity) adapter.context).isReset = false;

        // single choice: clear all other options first
        if (adapter.selectBean.subtitle.equals("false")) {
            for (String key2 : adapter.selectBean.booleanExtras.keySet()) {
                adapter.selectBean.booleanExtras.put(key2, false);
            }
        }

        // In single-choice mode the key was just cleared above, so this always sets it true:
        // tapping an already checked option keeps it checked.
        adapter.selectBean.booleanExtras.put(key, !adapter.selectBean.booleanExtras.get(key));
        adapter.notifyDataSetChanged();
    }
}
