package unnamed;

/**
 * Kotlin's coroutine continuation under the name the files use.
 */
public interface Continuation<T> extends md1<T> {
}
