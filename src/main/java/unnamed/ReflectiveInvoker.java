/*
 * Calls a reflected Method with an argument array, with kind deciding how the receiver is taken
 * from the arguments before the call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends MethodCaller {
    public final int kind;

    public ReflectiveInvoker(Method method, boolean bound, int offset, int kind) {
        super(method, bound, offset);
        this.kind = kind;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // kind 0 takes the receiver from the first argument, kind 1 checks it and calls without one
        switch (this.kind) {
            case 0:
                AppContext.checkArgumentCount(this, args);
                // The other arguments are copied from index 1 on; with a single argument an empty
                // array is passed.
                return invokeMethod(args[0], (Object[]) (args.length <= 1 ? new Object[0] : ArrayExtensions.copyOfRange(args, 1, args.length)));
            case 1:
                AppContext.checkArgumentCount(this, args);
                checkReceiver(ArrayExtensions.first(args));
                // The first argument is only checked, not used as the target, so the method runs
                // with a null receiver.
                return invokeMethod(null, (Object[]) (args.length <= 1 ? new Object[0] : ArrayExtensions.copyOfRange(args, 1, args.length)));
            default:
                AppContext.checkArgumentCount(this, args);
                // Any other kind passes all arguments unchanged with a null receiver.
                return invokeMethod(null, args);
        }
    }
}
