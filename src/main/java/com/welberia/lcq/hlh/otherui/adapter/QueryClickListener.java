package com.welberia.lcq.hlh.otherui.adapter;

import android.app.Activity;
import android.view.View;

import com.welberia.lcq.hlh.R;

/**
 * The "ask for a price" link of the empty fee tab does what the screen's query button does, so it
 * clicks that button (login and bound-phone checks included).
 */
final class QueryClickListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;

    QueryClickListener(WorkDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) adapter.context).findViewById(R.id.work_detail_btn_query).performClick();
    }
}
