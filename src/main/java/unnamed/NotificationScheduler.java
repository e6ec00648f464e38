/*
 * Plays several unrelated roles, and its untyped fields change meaning with the constructor used.
 * With kind 7, contextRef and items are parallel arrays of times and objects forming a ring buffer
 * whose times must strictly increase; add2 appends at the tail and poll, pollDue and pollUpTo
 * remove from the head. With the default kind, the two lists form a byte array pool, where head
 * counts the pooled bytes and size caps them. When contextRef holds a WeakReference to a Context,
 * the alarm methods schedule broadcasts to UWNotificationReceiver, record them as JSON in shared
 * preferences and post notifications.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import com.syvinor.uwcore.receivers.UWNotificationReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

public final class NotificationScheduler {
    /**
     * getInstance returns this once it is non-null.
     */
    public static NotificationScheduler instance;

    public Object contextRef;
    public Object activityClass;
    public int smallIcon;
    public int launcherIcon;
    public Object items;
    public int head;
    public int size;

    /**
     * Kind 3 stores a random UUID string in items and sets up no buffer; kind 7 sets up the time
     * queue with 10 slots; any other kind sets up the byte pool with a 4096-byte limit held in
     * size. The boolean is not read.
     */
    public NotificationScheduler(int kind, boolean unused) {
        switch (kind) {
            case 3:
                contextRef = null;
                head = 0;
                size = 0;
                items = UUID.randomUUID().toString();
                return;
            case 7:
                contextRef = new long[10];
                items = new Object[10];
                return;
            default:
                contextRef = new ArrayList<>();
                items = new ArrayList<>(64);
                head = 0;
                size = 4096;
                return;
        }
    }

    /**
     * Stores the four values as given, so items holds an ItemInfo in this layout.
     */
    public NotificationScheduler(int head, ArrayList contextRef, int size, ItemInfo items) {
        this.head = head;
        this.contextRef = contextRef;
        this.size = size;
        this.items = items;
    }

    /**
     * The lengths must satisfy contextRef.length * 2 == items.length * 3, for example 6 and 4;
     * multiplying as long keeps the products from overflowing int.
     */
    public NotificationScheduler(int head, int size, float[] contextRef, float[] items) {
        this.head = head;
        InternalUtils.checkArgument(contextRef.length * 2L == items.length * 3L);
        this.contextRef = contextRef;
        this.items = items;
        this.size = size;
    }

    public NotificationScheduler() {}

    public synchronized void add2(long time, Object item) {
        // If the new item is not strictly increasing, then clear the contents
        if (size > 0) {
            // Slot of the newest entry; for example, with 10 slots, head 8 and size 3, this is (8
            // + 3 - 1) % 10 = 0.
            int t = (head + size - 1) % ((Object[]) items).length;
            if (time <= ((long[]) contextRef)[t]) {
                // An equal or older time drops the whole queue instead of inserting out of order;
                // only the items are nulled, and old times are overwritten as slots refill.
                clear();
            }
        }

        // Must run before the tail slot is computed, so that a full buffer gets a free slot.
        grow();
        // Tail slot: with 10 slots, head 8 and size 3, the new entry goes to slot 1.
        int t = (head + size) % ((Object[]) items).length;
        ((long[]) contextRef)[t] = time;
        ((Object[]) items)[t] = item;
        size++;
    }

    /**
     * Runs only from add2 under its lock; it doubles the capacity when every slot is used and
     * unrolls the ring so the oldest entry lands at index 0.
     */
    public void grow() {
        int oldCap = ((Object[]) items).length;
        if (size < oldCap) {
            return;
        }

        int newCap = oldCap * 2;
        long[] newTimes = new long[newCap];
        Object[] newItems = new Object[newCap];

        // Because size equals oldCap here, the run from head to the end is full, and the wrapped
        // part is slots 0 to head - 1; for example, with 4 slots and head 3, slot 3 moves to 0 and
        // slots 0 to 2 move to 1 to 3.
        int copyLen = oldCap - head;
        System.arraycopy(((long[]) contextRef), head, newTimes, 0, copyLen);
        System.arraycopy(((Object[]) items), head, newItems, 0, copyLen);
        if (head > 0) {
            System.arraycopy(((long[]) contextRef), 0, newTimes, copyLen, head);
            System.arraycopy(((Object[]) items), 0, newItems, copyLen, head);
        }

        contextRef = newTimes;
        items = newItems;
        head = 0;
    }

    public synchronized int size() {
        return size;
    }

    public synchronized Object poll() {
        // Returns null on an empty queue, otherwise the oldest item.
        return (size == 0) ? null : removeHead();
    }

    /**
     * Removes every event that is due at <code>timeInMillis</code> and returns the last one
     * removed.
     *
     * <p>
     * Unless <code>onlyDue</code> is set, an event that is still ahead is removed as well while its
     * distance to <code>timeInMillis</code> is smaller than the previous difference.
     *
     * @param timeInMillis
     * @param onlyDue
     * @return The event or null if nothing was removed
     */
    public Object pollUpTo(long timeInMillis, boolean onlyDue) {
        Object event = null;
        // Starting at Long.MAX_VALUE lets the first future entry through when onlyDue is false,
        // since any distance is smaller.
        long dt = Long.MAX_VALUE;
        while (size > 0) {
            long newDt = timeInMillis - ((long[]) contextRef)[head];
            // Example at time 100 with entries at 90, 105 and 120: 90 gives dt 10 and is removed;
            // 105 is 5 ahead, less than 10, so it is removed and dt becomes -5; 120 is 20 ahead,
            // not less than -5, so the loop stops. After one future entry is taken, no later one
            // can be.
            if (newDt < 0 && (onlyDue || -newDt >= dt)) {
                break;
            }
            event = removeHead();
            dt = newDt;
        }

        return event;
    }

    /** Polls for an event which is due (i.e. timestamp &lt;= timeInMillis) */
    public synchronized Object pollDue(long timeInMillis) {
        return pollUpTo(timeInMillis, true);
    }

    /**
     * Callers must ensure the queue is not empty; the slot is nulled so the removed object is not
     * held, while its time stays in place.
     */
    public Object removeHead() {
        InternalUtils.checkStateTrue(size > 0);
        Object v = ((Object[]) items)[head];
        ((Object[]) items)[head] = null;
        // Wraps to slot 0 after the last slot.
        head = (head + 1) % ((Object[]) items).length;
        size--;
        return v;
    }

    public synchronized void clear() {
        head = size = 0;
        // The time array is left as is; only size and head decide which times count.
        Arrays.fill(((Object[]) items), null);
    }

    /**
     * items is kept sorted by this comparator, which binarySearch in putBytes relies on.
     */
    public static final KeyedComparator sizeComparator = new KeyedComparator(9);

    /**
     * Store a byte array for possible later use
     * 
     * @param o the array to store
     */
    public void putBytes(byte[] o) {
        synchronized (this) {
            // Null arrays and arrays longer than the whole limit are ignored.
            if (o != null && o.length <= size) {
                ((ArrayList) contextRef).add(o);
                int index = Collections.binarySearch((ArrayList) items, o, sizeComparator);
                if (index < 0) {
                    // binarySearch returns -(insertion point) - 1 when no equal element exists, so
                    // -3 becomes index 2.
                    index = -index - 1;
                }
                ((ArrayList) items).add(index, o);
                head += o.length;
                // Drop the oldest arrays until the pool fits its limit
                synchronized (this) {
                    // Evicts the oldest arrays until the total fits; for example, a limit of 4096
                    // with 4000 pooled plus a 500-byte array gives 4500, and dropping a 1000-byte
                    // oldest leaves 3500.
                    while (head > size) {
                        byte[] oldest = (byte[]) ((ArrayList) contextRef).remove(0);
                        ((ArrayList) items).remove(oldest);
                        head -= oldest.length;
                    }
                }
            }
        }
    }

    /**
     * Get an array of at least {@code minLen} bytes
     * 
     * @param minLen the minimum length
     * @return the array
     */
    public synchronized byte[] takeAtLeast(int minLen) {
        for (int i = 0; i < ((ArrayList) items).size(); i++) {
            byte[] buffer = (byte[]) ((ArrayList) items).get(i);
            if (buffer.length >= minLen) {
                head -= buffer.length;
                ((ArrayList) items).remove(i);
                ((ArrayList) contextRef).remove(buffer);
                return buffer;
            }
        }

        return new byte[minLen];
    }

    /**
     * Returns true only when an exact alarm is set and recorded; it returns false on Android 12
     * and later without exact alarm permission, when there is no AlarmManager, or on a
     * SecurityException.
     */
    public boolean scheduleNotification(int requestCode, String identifier, String title,
            String message, long fireTimeMillis) {
        WeakReference<Context> ctxRef = (WeakReference<Context>) contextRef;
        try {
            // Create bundle with all notification data
            Bundle notificationData = new Bundle();
            notificationData.putInt("id", requestCode);
            notificationData.putString("identifier", identifier);
            notificationData.putString("title", title);
            notificationData.putString("message", message);
            notificationData.putLong("fireDate", fireTimeMillis);

            Intent intent = new Intent(ctxRef.get().getApplicationContext(),
                    UWNotificationReceiver.class);
            intent.putExtras(notificationData);
            // The request code identifies the PendingIntent, and FLAG_UPDATE_CURRENT replaces the
            // extras of an existing one with the same code.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxRef.get(), requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager =
                    (AlarmManager) ctxRef.get().getSystemService(Context.ALARM_SERVICE);
            // The permission check comes after the PendingIntent is built, so a refusal can still
            // leave it registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExact()) {
                // Handle the case where permission to schedule exact alarms is not granted.
                return false;
            }
            if (alarmManager != null) {
                // RTC_WAKEUP fires at wall-clock time and wakes the device, and
                // setExactAndAllowWhileIdle fires even in idle mode.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireTimeMillis,
                        pendingIntent);
                // The record is written only after the alarm is set.
                storeScheduled(requestCode, identifier, title, message, fireTimeMillis);
                return true;
            }

        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public boolean cancelAlarm(int requestCode, String identifier) {
        WeakReference<Context> ctxRef = (WeakReference<Context>) contextRef;
        // Intent matching ignores extras, so this intent without extras, with the same request
        // code and receiver, matches the scheduled one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxRef.get(), requestCode,
                new Intent(ctxRef.get(), UWNotificationReceiver.class),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager =
                (AlarmManager) ctxRef.get().getSystemService(Context.ALARM_SERVICE);

        // The stored record is dropped even when no alarm can be cancelled.
        if (alarmManager == null) {
            removeScheduled(identifier);
            return false;
        }

        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent too leaves nothing registered for that request code.
        pendingIntent.cancel();

        removeScheduled(identifier);
        return true;
    }

    /**
     * Records are kept as a JSON array string, defaulting to "[]" when absent; apply writes it
     * asynchronously.
     */
    public void storeScheduled(int requestCode, String identifier, String title, String message,
            long fireTimeMillis) {
        WeakReference<Context> ctxRef = (WeakReference<Context>) contextRef;
        SharedPreferences sharedPreferences = ctxRef.get().getApplicationContext()
                .getSharedPreferences("UWNotifications", Context.MODE_PRIVATE);
        String scheduledNotificationsStr =
                sharedPreferences.getString("scheduledNotifications", "[]");
        JsonArray scheduledNotificationsJson =
                Json.parse(scheduledNotificationsStr).asArray();

        // skip if already scheduled
        boolean alreadyScheduled = false;
        for (JsonValue value : scheduledNotificationsJson) {
            // Matching is by identifier only, so a repeat call keeps the earlier time and text.
            if (value.isObject() && value.asObject().get("identifier") != null
                    && value.asObject().get("identifier").asString().equals(identifier)) {
                alreadyScheduled = true;
                break;
            }
        }
        if (alreadyScheduled) {
            return;
        }

        JsonObject scheduledNotification = new JsonObject();
        scheduledNotification.add("id", requestCode);
        scheduledNotification.add("identifier", identifier);
        scheduledNotification.add("title", title);
        scheduledNotification.add("message", message);
        scheduledNotification.add("fireDate", fireTimeMillis);

        scheduledNotificationsJson.add(scheduledNotification);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("scheduledNotifications", scheduledNotificationsJson.toString()).apply();
    }

    public void removeScheduled(String identifier) {
        WeakReference<Context> ctxRef = (WeakReference<Context>) contextRef;
        SharedPreferences sharedPreferences = ctxRef.get().getApplicationContext()
                .getSharedPreferences("UWNotifications", Context.MODE_PRIVATE);
        String scheduledNotificationsStr =
                sharedPreferences.getString("scheduledNotifications", null);
        // With nothing stored there is nothing to remove.
        if (scheduledNotificationsStr == null) {
            return;
        }
        JsonArray scheduledNotificationsJson =
                Json.parse(scheduledNotificationsStr).asArray();

        int index = 0;
        boolean found = false;
        // Only the first record with a matching string identifier is removed; index tracks its
        // position for remove.
        for (JsonValue value : scheduledNotificationsJson) {
            boolean isMatch =
                    value.isObject() && value.asObject().get("identifier") != null
                            && value.asObject().get("identifier").isString()
                            && value.asObject().get("identifier").asString().equals(identifier);
            if (isMatch) {
                found = true;
                break;
            }
            index++;
        }

        if (!found) {
            return;
        }

        scheduledNotificationsJson.remove(index);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("scheduledNotifications", scheduledNotificationsJson.toString()).apply();
    }


    public boolean canScheduleExact() {
        // Below Android 12, exact alarms need no permission, so this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ((AlarmManager) ((WeakReference<Context>) contextRef).get()
                    .getSystemService("alarm")).canScheduleExactAlarms();
        } else {
            return true;
        }
    }
    public void showNotification(int notificationId, Notification notification) {
        WeakReference<Context> ctxRef = (WeakReference<Context>) contextRef;
        // Returns silently when the context is gone, the notification is null, or there is no
        // NotificationManager.
        if (ctxRef == null || ctxRef.get() == null) {
            return;
        }

        if (notification == null) {
            return;
        }


        Context context = ctxRef.get();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        // From Android 8 on, a channel must exist before notifying; its id is the notification's
        // own id, or the app_name string resource looked up by name in the app package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName =
                    context.getString(context.getResources().getIdentifier("app_name", "string",
                            ctxRef.get().getPackageName()));
            NotificationChannel channel = ChannelFactory.create(
            notification.getChannelId() != null ? notification.getChannelId() : appName);
            manager.createNotificationChannel(channel);
        }

        manager.notify(notificationId, notification);
    }

    public static NotificationScheduler getInstance() {
        if (instance != null) {
            return instance;
        }
        // Reports missing initialization through IllegalStateHelper.fail; null is returned only if
        // that call returns.
        IllegalStateHelper.fail(UWLogger.buildThreeString("[", "uf0",
                "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application."));

        return null;
    }



}
