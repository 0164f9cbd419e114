package com.welberia.lcq.hlh.otherui.adapter;

import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a cancelled or deleted shop visit: on success the row at the position captured when it was bound is removed.
 */
final class TeamAppointCancelCallback extends com.c.a.a.u {
    final TeamAppointFragmentAdapter adapter;
    final int position;

    TeamAppointCancelCallback(TeamAppointFragmentAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(adapter.context, "服务器数据获取失败");
    }

    @Override
    public final void a(String content) {
        try {
            JSONObject result = new JSONObject(content);
            int status = result.getInt("status");
            if (status == 0) {
                UiUtil.showToast(adapter.context, "操作成功");
                adapter.orders.remove(position);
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
