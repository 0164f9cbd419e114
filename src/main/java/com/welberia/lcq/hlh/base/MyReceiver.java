/*
 * On each broadcast, checks for an active network. When one exists it disconnects the current
 * RongIM client and calls AppContext.fetchAppConfig to fetch the app configuration again; with no
 * active network it does nothing.
 */
package com.welberia.lcq.hlh.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.rong.imkit.RongIM;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (connectivityManager.getActiveNetworkInfo() != null) {
            if (RongIM.getInstance().getRongIMClient() != null) {
                RongIM.getInstance().getRongIMClient().disconnect();
            }
            ((AppContext)context.getApplicationContext()).fetchAppConfig(context);
        }
    }
}
