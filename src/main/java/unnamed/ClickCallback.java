package unnamed;

import android.view.View;

/**
 * A data binding's click listener: hands the click on to the binding with its source id.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickCallbackHandler listener;
    public final int sourceId;

    public ClickCallback(ClickCallbackHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
