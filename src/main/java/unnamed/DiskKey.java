/*
 * A DiskStore entry's key, given as the string diskKey returns.
 */
package unnamed;

public interface DiskKey {
    String diskKey();
}
