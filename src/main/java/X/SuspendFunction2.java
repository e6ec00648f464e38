package X;

/**
 * A two-argument suspend function (receiver and continuation), as Kotlin compiles it.
 */
public interface SuspendFunction2 extends Function2 {
}
