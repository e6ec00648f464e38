/*
 * Ties the holder's component callbacks to the view's window attachment: attaching registers them
 * on the application context and detaching unregisters them. The holder's registered flag guards
 * both paths, so repeated attach or detach events neither register twice nor unregister callbacks
 * that are not registered.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ComponentCallbacksAttachListener implements View.OnAttachStateChangeListener {
    public final ComponentHolder holder;

    public ComponentCallbacksAttachListener(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Context context = view.getContext();
        ComponentHolder holder = this.holder;
        if (!holder.registered) {
            ComponentCallbacksImpl callbacks = (ComponentCallbacksImpl) holder.callbacks;
            // The application context is used on both paths, so unregistering reaches the same
            // context that registered.
            context.getApplicationContext().registerComponentCallbacks(callbacks);
            holder.registered = true;
        }

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Context context = view.getContext();
        ComponentHolder holder = this.holder;
        if (holder.registered) {
            ComponentCallbacksImpl callbacks = (ComponentCallbacksImpl) holder.callbacks;
            context.getApplicationContext().unregisterComponentCallbacks(callbacks);
            holder.registered = false;
        }

    }
}
