/*
 * Contract for any object that can hand out its ComponentLifecycle on request.
 */
package unnamed;

public interface LifecycleProvider {
    ComponentLifecycle getLifecycle();
}
