package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.e;

final class MyOrderRefreshHandler implements e {
    final MyOrderActivity activity;

    MyOrderRefreshHandler(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    // 刷新时重新加载订单
    @Override // in.srain.cube.views.ptr.e
    public final void a() {
        this.activity.loadOrders();
    }

    // 根据内容视图判断是否可以刷新
    @Override // in.srain.cube.views.ptr.e
    public final boolean a(View view) {
        return b_2.b(view);
    }
}
