// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package unnamed;

/** Firebase's component factory: builds an instance from the container. */
public interface InstanceFactory {

    Object evaluate(DependencyContainer registry);
}
