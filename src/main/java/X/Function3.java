package X;

/**
 * Kotlin's three-argument function over plain objects, as compiled suspend lambdas implement it
 * (two arguments and the continuation).
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
