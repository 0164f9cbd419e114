/*
 * Sets the adapter's selectedIndex to this row's position and redraws every row, which unmarks the
 * old choice. Tapping the marked row leaves it selected.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

/**
 * Makes the tapped option the only selected one.
 */
final class OptionClickListener implements View.OnClickListener {
    final OptionAdapter adapter;
    final int position;

    OptionClickListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
