package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

/**
 * Click on the shop name bar of an order row. The adapter hands it no order, so there is no shop
 * to open; it only takes the click, so the bar does not pass it on.
 */
final class BusinessClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;

    BusinessClickListener(MyOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
    }
}
