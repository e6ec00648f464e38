/*
 * Holds one DrmManager, created with the argument 15 when the class loads and shared through
 * sharedInstance.
 */
package unnamed;

public abstract class SharedHolder2 {
    public static final DrmManager sharedInstance = new DrmManager(15);
}
