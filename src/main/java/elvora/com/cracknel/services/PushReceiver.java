/*
 * Handles incoming push broadcasts. It picks the push class from the "type" extra, raises that
 * push's badge count, and then posts a notification with the push's title and body. Tapping the
 * notification opens the push's own intent. Unknown types are dropped before any badge or
 * notification is touched.
 */
package elvora.com.cracknel.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import elvora.com.cracknel.R;
import elvora.com.cracknel.models.pushs.FriendRequestPush;
import elvora.com.cracknel.models.pushs.MessagePush;
import elvora.com.cracknel.models.pushs.PokePush;
import elvora.com.cracknel.models.pushs.PushMessage;
import elvora.com.cracknel.models.pushs.VisitPush;

/**
 * Turns push data into a push by its "type" (the push code), saves its badge and posts it.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "pushes";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        PushMessage push;
        // String.valueOf turns a missing "type" into the string "null", which falls to default
        // instead of making the switch throw on a null string.
        switch (String.valueOf(intent.getStringExtra("type"))) {
            case "100": push = new MessagePush(data); break;
            case "300": push = new FriendRequestPush(data); break;
            case "400": push = new VisitPush(data); break;
            case "500": push = new PokePush(data); break;
            default: return;
        }
        push.saveBadge();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same values does nothing, so calling
        // this on every push is harmless.
        manager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The push code serves as the request code, so all pushes of one type share one
        // PendingIntent. FLAG_UPDATE_CURRENT gives it the newest intent's extras. FLAG_IMMUTABLE
        // is required from Android 12 on.
        PendingIntent tap = PendingIntent.getActivity(context, push.getPushCode(), push.createIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(push.getPushTitle(context))
                .setContentText(push.getPushBody(context))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        // The push code is also the notification id, so a new push of the same type replaces the
        // earlier notification instead of adding one.
        manager.notify(push.getPushCode(), notification);
    }
}
