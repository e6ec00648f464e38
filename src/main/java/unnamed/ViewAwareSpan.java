package unnamed;

/**
 * A span that must know the view showing it; UWHTMLTextView hands itself to such spans on setText.
 */
public interface ViewAwareSpan extends ViewAttachStateListener {
}
