/*
 * Abstract Binder base that also implements IInterface; FIRST_TRANSACTION is zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub2 extends Binder implements BinderInterface, IInterface {
    public static final int FIRST_TRANSACTION = 0;
}
