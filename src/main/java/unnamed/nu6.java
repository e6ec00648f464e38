package unnamed;

import kotlin.ResultKt;

// kotlin.Result under the short name the code uses; a failure becomes Kotlin's own failure value,
// so a continuation resumed with it throws the exception.
public final class nu6 {
    public static Object constructor_impl(Object value) {
        if (value instanceof a) {
            return ResultKt.createFailure(((a) value).exception);
        }
        return value;
    }

    public static final class a {
        public final Throwable exception;

        public a(Throwable exception) {
            this.exception = exception;
        }
    }
}
