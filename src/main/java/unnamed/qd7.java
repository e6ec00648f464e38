/*
 * A marker interface that adds no members to rd7, so every qd7 is also an rd7.
 */
package unnamed;

public interface qd7 extends rd7 {
}
