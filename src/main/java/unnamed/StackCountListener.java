package unnamed;

/**
 * Told the new back stack depth each time a FragmentStackHelper's stack changes.
 */
public interface StackCountListener {
    void onStackCountChanged(int count);
}
