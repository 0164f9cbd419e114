/*
 * Handles the reply to a cancel or delete request for one list row. Status 0 removes that row and
 * redraws the list. Status 4 clears the stored user and asks for a new login. Any other status
 * shows the server's "message".
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply to a cancelled or deleted row of an appointment list: on success the row that was at the given position when
 * it was bound is removed.
 */
class RemoveRowCallback extends com.c.a.a.u {
    final RecyclerView.Adapter<?> adapter;
    final Context context;
    final List<JSONObject> rows;
    final int position;
    /**
     * Captured in the constructor, so removal goes by object rather than index. If rows shift
     * before the reply arrives, the same row is still removed. The position must be inside rows
     * when the callback is built.
     */
    private final JSONObject row;

    RemoveRowCallback(RecyclerView.Adapter<?> adapter, Context context, List<JSONObject> rows, int position) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.rows = rows;
        this.position = position;
        this.row = rows.get(position);
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(context, "服务器数据获取失败");
    }

    @Override
    public final void a(String content) {
        try {
            JSONObject result = new JSONObject(content);
            int status = result.getInt("status");
            if (status == 0) {
                UiUtil.showToast(context, "操作成功");
                rows.remove(row);
                adapter.notifyDataSetChanged();
            } else if (status == 4) {
                ((BaseActivity) context).appContext.clearUserInfo();
                UiUtil.showToast(context, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(context, result.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
