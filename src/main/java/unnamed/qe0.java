/*
 * A marker interface that adds no members to wx5, so every qe0 is also a wx5.
 */
package unnamed;

public interface qe0 extends wx5 {
}
