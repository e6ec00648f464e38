// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

/** How urgently stored events are sent. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
