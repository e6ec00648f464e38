/*
 * Redeclares View's attach and detach callbacks abstractly in this interface.
 */
package unnamed;

import android.view.View;

public interface ViewAttachStateListener extends View.OnAttachStateChangeListener {
    @Override
    void onViewAttachedToWindow(View view);

    @Override
    void onViewDetachedFromWindow(View view);
}
