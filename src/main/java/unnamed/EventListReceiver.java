package unnamed;

import java.util.List;

/** Takes a new list of events. */
public interface EventListReceiver {
    void setEvents(List events);
}
