package unnamed;

/** Saves events to the store and has the scheduler send them. */
public final class EventSaver {
    public final EventStore store;
    public final EventScheduler scheduler;

    public EventSaver(EventStore store, EventScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
