/*
 * Type descriptor standing for an error type: it carries a kind and arguments, and its other
 * answers are fixed, with no supertypes or parameters, not nullable, the default kind and the
 * default error declaration. Its text is built once in the constructor and returned by toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class FormattedErrorType implements TypeDescriptor {
    public final ErrorMessageKind kind;
    public final String[] args;
    public final String message;

    public FormattedErrorType(ErrorMessageKind kind, String... args) {
        kind.getClass();
        this.kind = kind;
        this.args = args;
        // The kind's debug message is formatted with args, and that string becomes the single
        // argument of the error-type debug template; copyOf only hands String.format fresh arrays.
        String format2 = String.format(ErrorTypes.ERROR_TYPE.getDebugText(), Arrays.copyOf(new Object[]{String.format(kind.getDebugMessage(), Arrays.copyOf(args, args.length))}, 1));
        this.message = format2;
    }

    @Override
    public final String toString() {
        return this.message;
    }

    @Override // unnamed.TypeDescriptor
    public final ErrorKind getKind() {
        return ErrorUtil.defaultKind;
    }

    @Override // unnamed.TypeDescriptor
    public final Collection getSupertypes() {
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.TypeDescriptor
    public final boolean isNullable() {
        return false;
    }

    @Override // unnamed.TypeDescriptor
    public final TypeDeclaration getDeclaration() {
        return ErrorDeclaration.DEFAULT;
    }

    @Override // unnamed.TypeDescriptor
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }
}
