package unnamed;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * A notification's expanded style as the help desk builds it: 0 the big text style, 1 the inbox
 * style listing lines (androidx core's NotificationCompat styles inlined).
 */
public final class NotificationStyle {
    public final int kind;
    public final ArrayList<CharSequence> lines = new ArrayList<>();
    public CharSequence bigContentTitle;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    NotificationCompat.Style toCompatStyle() {
        if (kind == 1) {
            NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle().setBigContentTitle(bigContentTitle);
            for (CharSequence line : lines) {
                inbox.addLine(line);
            }
            return inbox;
        }
        return new NotificationCompat.BigTextStyle().setBigContentTitle(bigContentTitle);
    }
}
