/*
 * A stateless one-argument lambda, shared as INSTANCE, that returns a yk0's return type and throws
 * NullPointerException when that type is null. The Object overload casts its argument and
 * delegates.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

public final class ReturnTypeGetter extends Lambda implements Function1 {
    public static final ReturnTypeGetter INSTANCE = new ReturnTypeGetter();

    public ReturnTypeGetter() {
        super(1);
    }

    public final df4 invoke(yk0 callable) {
        df4 returnType = callable.getReturnType();
        Objects.requireNonNull(returnType);
        return returnType;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((yk0) o);
    }
}
