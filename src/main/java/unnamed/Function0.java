package unnamed;

/**
 * A function of no arguments, as Kotlin's lazy initialisers take it.
 */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
