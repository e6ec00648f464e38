package unnamed;

/**
 * Receives logged events.
 */
public interface EventSink {

    void forwardEvent(EventData event);
}
