/*
 * Turns each RongIM push message into a system notification with the sender name as title and the
 * push content as text and ticker. Tapping it opens the app's launch activity with the sender's id
 * and name as extras.
 */
package com.welberia.lcq.hlh.base;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.welberia.lcq.hlh.R;

import io.rong.imlib.RongIMClient;
import io.rong.notification.PushNotificationMessage;

final class PushMessageNotifier implements RongIMClient.OnReceivePushMessageListener {
    final AppContext appContext;

    PushMessageNotifier(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public final boolean onReceivePushMessage(PushNotificationMessage pushNotificationMessage) {
        String title = pushNotificationMessage.getSenderName();
        String targetId = pushNotificationMessage.getSenderId();
        String content = pushNotificationMessage.getPushContent();
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext.getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content).setSmallIcon(R.drawable.ic_launcher);
        // 0 is NotificationCompat.PRIORITY_DEFAULT.
        notificationBuilder.setPriority(0);
        notificationBuilder.setOngoing(false);
        NotificationCompat.Builder builder = notificationBuilder;
        // Launch intent of the app's own package, carrying type MESSAGE plus the sender id and
        // name as extras for the activity it opens.
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage("com.welberia.lcq.hlh");
        intent.putExtra("type", "MESSAGE");
        intent.putExtra("targetid", pushNotificationMessage.getSenderId());
        intent.putExtra("name", pushNotificationMessage.getSenderName());
        // Using notificationId as request code keeps each PendingIntent distinct, so a later
        // message does not replace an earlier one's extras; FLAG_ONE_SHOT lets each be used once.
        // E.g. with notificationId 4 both the notification id and request code are 4, and the next
        // message uses 5.
        builder.setContentIntent(PendingIntent.getActivity(appContext.getApplicationContext(), appContext.notificationId, intent, PendingIntent.FLAG_ONE_SHOT));

        // 每次使用新的通知id, 避免覆盖之前的通知
        manager.notify(appContext.notificationId, builder.build());
        appContext.notificationId++;


        return true;
    }
}
