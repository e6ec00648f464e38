/*
 * Loading this class calls MultiUtility.tagWithPrefix once with WorkForegroundRunnable, and
 * defaultFlags stays 0.
 */
package unnamed;

public abstract class ForegroundTags {

    public static final int defaultFlags = 0;

    static {
        MultiUtility.tagWithPrefix("WorkForegroundRunnable");
    }
}
