package unnamed;

/**
 * A data binding's click target: the binding's expression for the view with this source id runs.
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, android.view.View view);
}
