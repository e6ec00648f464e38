package unnamed;

import kotlin.ResultKt;

// kotlin.Result under the name the code uses; a failure becomes Kotlin's own failure value,
// so a continuation resumed with it throws the exception.
public final class KotlinResult {
    public static Object constructor_impl(Object value) {
        if (value instanceof Failure) {
            return ResultKt.createFailure(((Failure) value).exception);
        }
        return value;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
