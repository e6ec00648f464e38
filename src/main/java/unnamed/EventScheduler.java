package unnamed;

/** Schedules the upload of a destination's stored events (attempt number, whether to force it). */
public interface EventScheduler {
    void schedule(TransportContext destination, int attempt, boolean force);
}
