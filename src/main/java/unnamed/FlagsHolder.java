/*
 * Holds three public boolean flags and one int count.
 */
package unnamed;

public final class FlagsHolder {
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public int count;
}
