/*
 * One shared instance of WithContextHelper that adds no state of its own.
 */
package unnamed;

public final class SharedEmptyObject extends WithContextHelper {

    public static final SharedEmptyObject INSTANCE = new SharedEmptyObject();

}
