package unnamed;

/** Forwards menu changes to a delegate. */
public interface DelegatingHolder {
    void dispatchMenuChanged(MenuModel menu);
}
