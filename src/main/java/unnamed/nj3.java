/*
 * Declares an interface whose single apply method maps one Object to another.
 */
package unnamed;

public interface nj3 {
    Object apply(Object input);
}
