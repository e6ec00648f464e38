/*
 * Abstract writer that handles one value against a DispatchEvent at a given index; subclasses
 * supply the behavior.
 */
package unnamed;

public abstract class PayloadWriter {
  public abstract void write(Object value, DispatchEvent event, int index);
}
