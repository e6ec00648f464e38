/*
 * Abstract Binder base implementing BinderInterface, with a fixed interface version of zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {

    public static final int INTERFACE_VERSION;

    static {
        INTERFACE_VERSION = 0;
    }
}
