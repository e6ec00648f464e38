package unnamed;

import android.view.View;

/**
 * Notified when a child view is attached to or detached from the window.
 */
public interface ChildAttachStateListener {

    /**
     * Both callbacks receive the child view whose window attachment changed.
     */
    void onChildViewAttachedToWindow(View view);

    void onChildViewDetachedFromWindow(View view);
}
