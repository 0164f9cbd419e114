/*
 * Links the pull-to-refresh frame on MyOrderActivity to its order loading, so a pull calls
 * loadOrders.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class MyOrderRefreshHandler implements PtrHandler {
    final MyOrderActivity activity;

    MyOrderRefreshHandler(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    // 刷新时重新加载订单
    @Override // in.srain.cube.views.ptr.e
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.activity.loadOrders();
    }

    // 根据内容视图判断是否可以刷新
    @Override // in.srain.cube.views.ptr.e
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        // PtrDefaultHandler allows the pull only when the content view is at its top and cannot
        // scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
