package unnamed;

import android.view.View;

/** A data binding whose views' clicks come back to it, told apart by their source id. */
public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId, View view);
}
