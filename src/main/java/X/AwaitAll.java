package X;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

/**
 * Suspends until every deferred in the collection is done and gives their values in the
 * collection's order (kotlinx.coroutines' awaitAll).
 */
public final class AwaitAll {
    private AwaitAll() {
    }

    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }
}
