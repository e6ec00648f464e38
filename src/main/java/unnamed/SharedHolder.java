/*
 * Exposes one SharedState instance, created when the interface initializes, as a constant.
 */
package unnamed;

public interface SharedHolder {
    SharedState SHARED = new SharedState();
}
