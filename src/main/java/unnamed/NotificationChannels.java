package unnamed;

import android.app.Notification;

public final class NotificationChannels {
    /** The channel the app's local notifications are posted on. */
    public static final String CHANNEL_ID = "UWNotifications";

    public static void setChannel(Notification.Builder builder) {
        builder.setChannelId(CHANNEL_ID);
    }
}
