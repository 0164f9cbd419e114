/*
 * Moves the adapter's viewPager one page forward for each message, whatever the message holds;
 * being a Handler, it runs on the looper thread that created it.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * 轮播图自动翻页：AutoScrollTask 每 5 秒发来一条消息，在主线程翻到下一页。
 */
final class HomeScrollHandler extends Handler {
    final HomeAdapter adapter;

    HomeScrollHandler(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        adapter.viewPager.setCurrentItem(adapter.viewPager.getCurrentItem() + 1);
    }
}
