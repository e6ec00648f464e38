/*
 * Binds a reflective Method to a fixed receiver. Each call first passes itself and the arguments
 * to AppContext.check, then invokes the method on that receiver.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCallable extends ReflectiveMethod implements MethodCallable {
    public final Object receiver;

    public ReflectiveCallable(Method method, Object receiver) {
        super(method, false, 4);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        AppContext.check(this, args);
        return invokeMethod(this.receiver, args);
    }
}
