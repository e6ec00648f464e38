/*
 * Adds no members to BaseCallback; it serves only as a separate type.
 */
package unnamed;

public interface Callback2 extends BaseCallback{
}
