/*
 * Abstract Binder base class that also implements AidlInterface, with a zero default code.
 */
package unnamed;

import android.os.Binder;

public abstract class AidlBinderStub extends Binder implements AidlInterface {
    public static final int DEFAULT_CODE = 0;
}
