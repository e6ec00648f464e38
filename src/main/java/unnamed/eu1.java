/*
 * Declares an interface whose single method, d, takes a wh6 and returns nothing.
 */
package unnamed;

public interface eu1 {
    void d(wh6 value);
}
