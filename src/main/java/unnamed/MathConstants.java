/*
 * Holds LN_2, the natural logarithm of 2, computed once when the class loads.
 */
package unnamed;

public abstract class MathConstants {

    public static final double LN_2 = Math.log(2d);

    static {
        Math.sqrt(Math.sqrt(Math.ulp(1.0d)));
    }
}
