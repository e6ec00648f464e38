/*
 * Builds and posts a notification when a broadcast carries a message extra, then removes the
 * matching scheduled entry. The id, identifier, title and message come from the intent extras. The
 * target activity class, weak context reference and small icon come from the NotificationScheduler
 * singleton, so that scheduler must be set up before a broadcast arrives. The tap intent is put
 * behind a parent stack, wrapped in a PendingIntent, and attached to an auto-cancelling
 * notification that the scheduler shows.
 */
package com.syvinor.uwcore.receivers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.IntentStackBuilder;
import unnamed.NotificationChannels;
import unnamed.NotificationScheduler;

public class UWNotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when "id" is missing, so all such broadcasts share id 0 for
                // both the notification and its pending intent.
                int notificationID = bundle.getInt("id");
                String identifier = (String) bundle.get("identifier");

                String title = (String) bundle.get("title");
                String message = (String) bundle.get("message");

                // Broadcasts without a message post nothing, while a missing title is allowed and
                // passed on as null.
                if (message != null) {
                    NotificationScheduler scheduler = NotificationScheduler.getInstance();
                    Class<?> activityClass = (Class<?>) scheduler.activityClass;
                    Reference<?> contextReference = (WeakReference<?>) scheduler.contextRef;

                    Intent notificationIntent = new Intent(((Context) contextReference.get()).getApplicationContext(), activityClass);
                    notificationIntent.putExtra("identifier", identifier);
                    notificationIntent.putExtra("body", message);
                    notificationIntent.putExtra("title", title);
                    notificationIntent.putExtra("url", (String) null);

                    IntentStackBuilder stackBuilder = new IntentStackBuilder((Context) contextReference.get());
                    stackBuilder.addParentStack(new ComponentName(stackBuilder.context, activityClass));
                    stackBuilder.intents.add(notificationIntent);
                    // With FLAG_UPDATE_CURRENT, a pending intent that matches an earlier one takes
                    // the new extras instead of keeping the old ones.
                    PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    Notification.Builder builder = new Notification.Builder((Context) contextReference.get());
                    builder.setSmallIcon(scheduler.smallIcon).setColor(Color.GRAY).setContentTitle(title).setContentText(message).setStyle((new Notification.BigTextStyle()).bigText(message)).setContentIntent(pendingIntent);
                    builder.setAutoCancel(true);

                    // Channels exist from API 26 on, and on those versions a notification built
                    // without a channel is not shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannels.setChannel(builder);
                    }

                    scheduler.showNotification(notificationID, builder.build());

                    // The notification is shown first, and a scheduled entry is removed only when
                    // the broadcast carried an identifier.
                    if (identifier != null) {
                        scheduler.removeScheduled(identifier);
                    }
                }
            }
        }
    }

}
