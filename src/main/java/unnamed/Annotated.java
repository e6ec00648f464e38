/*
 * Implementations expose their type attributes through one getter.
 */
package unnamed;

public interface Annotated {
    TypeAttributes getAnnotations();

}
