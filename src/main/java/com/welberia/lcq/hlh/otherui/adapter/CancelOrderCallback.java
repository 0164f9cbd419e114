/*
 * Handles the response text of an order-cancel request made from MyOrderAdapter: b shows a fixed
 * server-failure toast, while a parses the text as JSON and branches on its status field to drop
 * the order from the list, clear the stored user info, or show the server's message.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class CancelOrderCallback extends com.c.a.a.u {
    final MyOrderAdapter adapter;
    final int position;
    private final JSONObject order;

    CancelOrderCallback(MyOrderAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
        // Read at construction, so position must be a valid index into adapter.orders at that
        // moment or get throws.
        this.order = adapter.orders.get(position);
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(adapter.context, "服务器数据获取失败");
    }

    @Override
    public final void a(String content) {
        try {
            JSONObject result = new JSONObject(content);
            // A missing status or message key, or text that is not JSON, ends in the catch below
            // with no toast at all.
            int status = result.getInt("status");
            if (status == 0) {
                UiUtil.showToast(adapter.context, "取消订单成功");
                // Removes the order that was at the bound position when the request was sent, even
                // if the list changed since then.
                adapter.orders.remove(order);
                adapter.notifyDataSetChanged();
            } else if (status == 4) {
                ((BaseActivity) adapter.context).appContext.clearUserInfo();
                UiUtil.showToast(adapter.context, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(adapter.context, result.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
