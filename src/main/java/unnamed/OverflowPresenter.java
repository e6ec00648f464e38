package unnamed;

/** Presents a toolbar's overflow menu. */
public interface OverflowPresenter {
    boolean isOverflowShowing();
}
