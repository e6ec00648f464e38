// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

/** Where stored events go: the backend name and the priority. */
public final class EventDestination {
    public final String backendName;
    public final EventPriority priority;

    public EventDestination(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventDestination withPriority(EventPriority priority) {
        return new EventDestination(backendName, priority);
    }
}
