// Stand-in for the response handler that the code names by its scrambled name com.c.a.a.u: hands on to
// android-async-http's TextHttpResponseHandler, a(body) on success and b(error) on failure.
package com.c.a.a;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class u extends TextHttpResponseHandler {

    public abstract void a(String response);

    public abstract void b(String error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        a(responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        b(responseString != null ? responseString : String.valueOf(throwable));
    }
}
