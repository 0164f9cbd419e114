package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

/**
 * "立即评价" on a finished order row. The adapter hands it no order, so there is no shop id to rate
 * here; rating is done from the order detail screen (RateServiceListener), and this only takes the
 * click.
 */
final class CommentClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;

    CommentClickListener(MyOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
    }
}
