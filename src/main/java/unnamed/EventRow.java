package unnamed;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

/** A row of the events list: the event, the user's subscription to it (if any), and whether it shows. */
public final class EventRow {
    public final UWAppEvent event;
    public final Subscription subscription;
    public final boolean visible;

    public EventRow(UWAppEvent event, Subscription subscription, boolean visible) {
        this.event = event;
        this.subscription = subscription;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EventRow)) {
            return false;
        }
        EventRow row = (EventRow) other;
        return event.equals(row.event) && visible == row.visible
                && (subscription == null ? row.subscription == null : row.subscription != null);
    }

    @Override
    public int hashCode() {
        return event.hashCode();
    }
}
