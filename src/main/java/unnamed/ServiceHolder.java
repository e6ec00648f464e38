/*
 * Holds one HeldService reference, fixed at construction.
 */
package unnamed;

public final class ServiceHolder {
    public final HeldService service;

    public ServiceHolder(HeldService service) {
        this.service = service;
    }
}
