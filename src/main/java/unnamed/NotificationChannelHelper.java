package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The help desk's ticket notification channel (API 26 and above).
 */
public final class NotificationChannelHelper {
    public static final String TICKET_CHANNEL_ID = "DESK_PORTAL_TICKET_NOTIFICATION";

    private NotificationChannelHelper() {
    }

    public static NotificationChannel getTicketChannel(NotificationManager manager) {
        return manager.getNotificationChannel(TICKET_CHANNEL_ID);
    }

    /** Nothing to set up before the channel is made on this platform. */
    public static void prepare() {
    }

    public static NotificationChannel createTicketChannel(String name) {
        return new NotificationChannel(TICKET_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
