package unnamed;

/**
 * Kotlin's coroutine continuation under the short name the files use.
 */
public interface md1<T> extends kotlin.coroutines.Continuation<T> {
}
