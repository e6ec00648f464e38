package X;

/**
 * Kotlin's two-argument function over plain objects, as compiled suspend lambdas implement it
 * (receiver and continuation).
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
