/*
 * Reply handler for the push registration post. a logs the response text under the getui==== tag,
 * and b ignores its argument.
 */
package com.welberia.lcq.hlh.base;

import android.util.Log;

import com.c.a.a.u;

final class PushRegisterCallback extends u {
    final LocationPushRegistrar registrar;

    PushRegisterCallback(LocationPushRegistrar registrarIn) {
        this.registrar = registrarIn;
    }

    @Override
    public final void b(String response) {

    }

    @Override
    public final void a(String response) {
        Log.v("getui====", response);
    }
}
