/*
 * Adapts the parent's a and b callbacks to named abstract methods; both overrides are final, so
 * subclasses implement only onSuccess and onFailure.
 */
package com.net.http.callback;

/**
 * 请求回调：onSuccess收到返回内容，onFailure收到错误信息
 */
public abstract class HttpCallback extends com.c.a.a.u {

    public abstract void onSuccess(String response);

    public abstract void onFailure(String error);

    @Override
    public final void a(String response) {
        onSuccess(response);
    }

    @Override
    public final void b(String error) {
        onFailure(error);
    }
}
