/*
 * Declares kl0, an interface with no methods to implement.
 */
package unnamed;

public interface kl0 {
}
