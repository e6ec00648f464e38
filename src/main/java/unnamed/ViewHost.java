package unnamed;

/**
 * Lifecycle and layout contract. getParentHost returns another ViewHost.
 */
public interface ViewHost extends y35 {
    int getVisibility();

    pe getMeasureSpec();

    void requestLayout();

    void attachListener(j03 listener);

    void update();

    void detach();

    so3 getLayoutParams();

    ViewHost getParentHost();
}
