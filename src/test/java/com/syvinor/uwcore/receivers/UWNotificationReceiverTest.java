/*
 * Checks that UWNotificationReceiver posts a scheduled notification only when the broadcast
 * carries a message, and that the posted notification opens an intent with the identifier and
 * message. It also checks that the stored schedule is empty afterwards. A NotificationScheduler
 * with context, activity class and small icon is installed as the singleton before the receiver
 * runs.
 */
package com.syvinor.uwcore.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationScheduler;

@RunWith(RobolectricTestRunner.class)
public class UWNotificationReceiverTest {
    @Test
    public void aScheduledBroadcastPostsItsNotificationAndDropsTheEntry() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.name = Activity.class.getName();
        activityInfo.packageName = app.getPackageName();
        // Registers Activity with the shadow package manager; it is the class the scheduler is
        // given below.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activityInfo);
        NotificationScheduler scheduler = new NotificationScheduler();
        scheduler.contextRef = new WeakReference<Context>(app);
        scheduler.activityClass = Activity.class;
        scheduler.smallIcon = android.R.drawable.ic_dialog_info;
        NotificationScheduler.instance = scheduler;
        // Stores one scheduled entry under id 7 and identifier set-1, so the stored schedule is
        // not empty before the receiver runs.
        scheduler.storeScheduled(7, "set-1", "Main stage", "Starts in 15 minutes", 1000L);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Without a message nothing is posted.
        new UWNotificationReceiver().onReceive(app, new Intent().putExtra("id", 7).putExtra("title", "Main stage"));
        assertEquals(0, shadowOf(manager).size());

        new UWNotificationReceiver().onReceive(app, new Intent().putExtra("id", 7).putExtra("identifier", "set-1")
                .putExtra("title", "Main stage").putExtra("message", "Starts in 15 minutes"));

        // Found by the id passed in the broadcast's "id" extra.
        Notification notification = shadowOf(manager).getNotification(7);
        assertNotNull(notification);
        assertEquals("Main stage", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts in 15 minutes", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent's first saved intent carries the identifier, and the message under
        // the key "body".
        Intent opened = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals("set-1", opened.getStringExtra("identifier"));
        assertEquals("Starts in 15 minutes", opened.getStringExtra("body"));
        // The schedule is stored as a JSON list; "[]" shows no entry is left after the
        // notification is posted.
        assertEquals("[]", app.getSharedPreferences("UWNotifications", Context.MODE_PRIVATE)
                .getString("scheduledNotifications", null));
    }
}
