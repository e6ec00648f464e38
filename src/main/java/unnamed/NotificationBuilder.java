/*
 * Collects a notification's title, text, intent, priority, group, style and auto-cancel flag in
 * public fields and setters. build then copies them into a NotificationCompat.Builder for the
 * channel given at construction and returns its result. The small icon is read from the icon field
 * of the held Notification, so callers set it there before calling build. limitLength is separate:
 * callers pass texts through it before storing them.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification's parts as the help desk sets them (androidx core's NotificationCompat.Builder
 * inlined); build hands them on to that builder.
 */
public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public String group;
    public boolean groupSummary;
    private final Context context;
    private final String channelId;
    private NotificationStyle style;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Long texts are cut, as the notification shows no more of them. */
    public static CharSequence limitLength(CharSequence text) {
        // Null and texts of up to 5120 characters come back unchanged; a 6000-character text comes
        // back as its first 5120 characters.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel)
                .setPriority(priority)
                .setGroup(group)
                .setGroupSummary(groupSummary);
        // When no style is set, setStyle is never called, and the builder keeps no expanded style.
        if (style != null) {
            builder.setStyle(style.toCompatStyle());
        }
        return builder.build();
    }
}
