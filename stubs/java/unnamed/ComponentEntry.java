// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package unnamed;

/** A Firebase component: the factory that builds its instance. */
public final class ComponentEntry {
    public final InstanceFactory factory;

    public ComponentEntry(InstanceFactory factory) {
        this.factory = factory;
    }
}
