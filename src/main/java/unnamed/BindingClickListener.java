package unnamed;

import android.view.View;

/** A bound view's click listener: hands the click to its binding with the view's source id. */
public final class BindingClickListener implements View.OnClickListener {
    public final ClickCallback listener;
    public final int sourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
