/*
 * Empty abstract base that makes its subclasses Serializable.
 */
package unnamed;

import java.io.Serializable;

abstract public class SerializableBase implements Serializable {
}
