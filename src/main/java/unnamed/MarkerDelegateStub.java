/*
 * Maps a binder to the marker delegate interface. A null binder gives null, a local object that
 * already implements MarkerDelegate is returned directly, and any other binder is wrapped in a
 * proxy using the same descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BinderStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return queryLocalInterface instanceof MarkerDelegate ? (MarkerDelegate) queryLocalInterface : new BinderInterfaceProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 2);
    }

    protected MarkerDelegateStub() {
        super(null, 0);
    }
}
