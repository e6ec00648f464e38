// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package unnamed;

/** Firebase's component container: hands out the instance registered for a type. */
public interface DependencyContainer {

    Object get(Class<?> type);
}
