/*
 * Finishes an activity's appcompat setup when a callback result arrives. It installs the delegate
 * as the layout inflater's view factory if none is set yet, then calls the saved-state registry
 * with the appcompat key, and then calls the delegate's onCreate.
 */
package unnamed;

import android.view.LayoutInflater;

public final class AppCompatFactoryInstaller implements ResultCallback2 {
    public final WindowHostActivity activity;

    public AppCompatFactoryInstaller(WindowHostActivity windowHostActivity) {
        this.activity = windowHostActivity;
    }

    @Override
    public final void onResult(CallbackResult result) {
        WindowHostActivity windowHostActivity = this.activity;
        NightModeDelegate delegate = windowHostActivity.getDelegate();
        // The cast assumes the delegate is a DelegateImpl; any other implementation throws
        // ClassCastException here.
        DelegateImpl delegateImpl = (DelegateImpl) delegate;
        LayoutInflater from = LayoutInflater.from(delegateImpl.context);
        // A LayoutInflater accepts a factory only once, so the delegate is installed only while no
        // factory is set; otherwise the existing factory is left in place.
        if (from.getFactory() == null) {
            from.setFactory2(delegateImpl);
        } else {
            from.getFactory2();
        }
        windowHostActivity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.onCreate();
    }
}
