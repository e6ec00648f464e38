package unnamed;

/** The events list rows' handler: the subscribe button reaches the screen through it. */
public final class EventHandler {
    public final EventsFragment fragment;

    public EventHandler(EventsFragment fragment) {
        this.fragment = fragment;
    }
}
