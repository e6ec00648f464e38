/*
 * Checks that scheduling a notification fails while exact alarms are not allowed. Scheduling twice
 * under one identifier re-arms the alarm with the newer fire date but keeps one stored entry. That
 * entry still holds the first call's title and fire date, as read back from the notifications
 * preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    @Test
    public void storesAnArmedNotificationOncePerIdentifier() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationScheduler scheduler = new NotificationScheduler();
        // The scheduler reads its context through this weak reference; the local variable keeps
        // the context alive for the whole test.
        scheduler.contextRef = new WeakReference<>(context);
        long fireDate = System.currentTimeMillis() + 60_000;

        // Without the exact-alarm grant nothing is armed or stored.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        assertFalse(scheduler.scheduleNotification(1, "set-1", "Set", "Starts soon", fireDate));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertTrue(scheduler.scheduleNotification(1, "set-1", "Set", "Starts soon", fireDate));
        assertTrue(scheduler.scheduleNotification(1, "set-1", "Other", "Changed", fireDate + 1));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm holds the second call's trigger time, fireDate + 1, while the stored list
        // still has the first title and fireDate.
        assertEquals(fireDate + 1, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        JsonArray stored = Json.parse(context.getSharedPreferences("UWNotifications", 0)
                .getString("scheduledNotifications", null)).asArray();
        assertEquals(1, stored.size());
        assertEquals("Set", stored.get(0).asObject().get("title").asString());
        assertEquals(fireDate, stored.get(0).asObject().get("fireDate").asLong());
    }
}
