/*
 * Contract to get a label, check for a value and get a string by an int.
 */
package unnamed;

public interface StringResolver {
    String getLabel(int i);

    boolean hasValue(int i);

    String getString(int i);
}
