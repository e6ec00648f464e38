/*
 * A final class with no members beyond the implicit no-argument constructor.
 */
package unnamed;

public final class yv7 {
}
