package unnamed;

/** Hears the link a LinkHighlightMovement text was tapped on. */
public interface LinkClickListener {
    void openUrl(String url);
}
