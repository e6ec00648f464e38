/*
 * Loading the class builds an IndexedTask with 29 and wraps it in a TaskWrapper; DEFAULT_MODE is
 * 0.
 */
package unnamed;

public abstract class DefaultsHolder {
    static {
        IndexedTask task = new IndexedTask(29);
        new TaskWrapper(task);
    }

    public static final int DEFAULT_MODE = 0;
}
