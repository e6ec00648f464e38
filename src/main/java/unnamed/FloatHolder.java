/*
 * A mutable, serializable float box whose text is its value.
 */
package unnamed;

import java.io.Serializable;

public final class FloatHolder implements Serializable {

    public float element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }

}
