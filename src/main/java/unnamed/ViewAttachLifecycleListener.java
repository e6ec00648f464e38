/*
 * Forwards a view's attach event to h19.a; on detach, only when owner.c is set, it clears c and,
 * if the lifecycle of the required owner d is at least CREATED, calls owner.b.h(CREATED), while a
 * null d goes to IllegalStateHelper.fail.
 */
package unnamed;

import android.view.View;

public final class ViewAttachLifecycleListener implements View.OnAttachStateChangeListener {
    public final h19 a;

    public ViewAttachLifecycleListener(h19 owner) {
        this.a = owner;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        view.getClass();
        this.a.a(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        view.getClass();
        h19 owner = this.a;
        if (owner.c) {
            owner.c = false;
            rm4 lifecycleOwner = owner.d;
            if (lifecycleOwner == null) {
                IllegalStateHelper.fail("Required value was null.");
                return;
            } else if (lifecycleOwner.getLifecycle().b().isAtLeast(yl4.CREATED)) {
                owner.b.h(yl4.CREATED);
            }
        }
    }
}
