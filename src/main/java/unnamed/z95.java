/*
 * An empty final class, so its instances carry no state at all.
 */
package unnamed;

public final class z95 {
}
