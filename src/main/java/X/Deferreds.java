package X;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Starts a block in a scope and gives back its future result (kotlinx.coroutines' async).
 */
public final class Deferreds {
    private Deferreds() {
    }

    public static Deferred async(CoroutineStart start, CoroutineContext context, Function2 block, CoroutineScope scope) {
        return BuildersKt.async(scope, context, start, block);
    }
}
