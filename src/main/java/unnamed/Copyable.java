/*
 * Marker interface that only adds Cloneable and declares no members.
 */
package unnamed;

public interface Copyable extends Cloneable {
}
