/*
 * Declares the final class iv, which has no fields or methods.
 */
package unnamed;

public final class iv {
}
