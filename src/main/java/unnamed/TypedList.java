/*
 * A marker interface joining the raw List type with i94; it declares nothing itself.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List, i94 {
}
