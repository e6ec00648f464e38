/*
 * Declares no members of its own, so everything comes from j14.
 */
package unnamed;

public interface StoreConfigSource extends j14 {
}
