/*
 * Supplies one value on demand through get().
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
