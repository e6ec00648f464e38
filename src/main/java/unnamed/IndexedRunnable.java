package unnamed;

/**
 * A step run later for a fragment stack (index 1: a pushed screen's title is shown once the push
 * has been committed).
 */
public final class IndexedRunnable implements Runnable {
    public final FragmentStackHelper stack;
    public final int index;
    public final String title;

    public IndexedRunnable(FragmentStackHelper stack, int index, String title) {
        this.stack = stack;
        this.index = index;
        this.title = title;
    }

    @Override
    public void run() {
        if (index == 1 && stack.activity != null && title != null) {
            stack.activity.setTitle(title);
        }
    }
}
