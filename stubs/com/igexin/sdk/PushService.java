// Stand-in for the Getui push SDK (com.igexin.sdk.PushService): there is no push server. Asked to initialize (action
// b_2.a, op_app = the app's package), it gives the device a client id (kept in the "getui" preferences) and hands it to
// the app's receiver (action com.igexin.sdk.action.<PUSH_APPID>, extras action 10002 and clientid); deliver() hands
// the receiver a pass-through message (action 10001, payload, taskid, messageid) as the push server would. While it
// runs it takes the app's receipts (com.igexin.sdk.action.pushmanager, sendFeedbackMessage) that carry the push
// manager's verify code, and keeps them (feedbacks()).
package com.igexin.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushService extends Service {
    private static final List<String> feedbacks = new ArrayList<String>();

    private final BroadcastReceiver receipts = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = c_2.a().b;
            if ("sendFeedbackMessage".equals(intent.getStringExtra("action")) && code != null
                    && code.equals(intent.getStringExtra("verifyCode"))) {
                synchronized (feedbacks) {
                    feedbacks.add(intent.getStringExtra("taskid") + ":" + intent.getStringExtra("actionid"));
                }
            }
        }
    };

    /** The receipts taken so far, "taskid:actionid", oldest first. */
    public static List<String> feedbacks() {
        synchronized (feedbacks) {
            return new ArrayList<String>(feedbacks);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("com.igexin.sdk.action.pushmanager");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receipts, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receipts, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receipts);
        super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && b_2.a.equals(intent.getStringExtra("action"))) {
            SharedPreferences prefs = getSharedPreferences("getui", Context.MODE_PRIVATE);
            String clientId = prefs.getString("clientid", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("clientid", clientId).apply();
            }
            Intent toApp = appIntent(this, intent.getStringExtra("op_app"));
            if (toApp != null) {
                sendBroadcast(toApp.putExtra("action", 10002).putExtra("clientid", clientId));
            }
        }
        return START_STICKY;
    }

    /** Hands the app a pass-through message, as the push server does; its task id, or null when the app has no push
     *  app id. */
    public static String deliver(Context context, String payload) {
        Intent toApp = appIntent(context, context.getPackageName());
        if (toApp == null) {
            return null;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        context.sendBroadcast(toApp.putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-" + id).putExtra("messageid", "msg-" + id));
        return "task-" + id;
    }

    private static Intent appIntent(Context context, String packageName) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            String appId = meta == null ? null : meta.getString("PUSH_APPID");
            return appId == null ? null : new Intent("com.igexin.sdk.action." + appId).setPackage(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
