/*
 * A coroutine continuation for wd0.C. It stores the resumed result and sets the sign bit of label
 * to mark a resumption. It then re-enters C with itself and wraps any outcome that did not suspend
 * in a wr0.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoopContinuation extends pd1 {
    int label;
    Object savedRef0;
    Object savedRef1;
    long savedLong0;
    int savedInt0;
    Object result;
    final wd0 outer;

    public LoopContinuation(wd0 channel, md1<? super LoopContinuation> continuation) {
        super((md1) continuation);
        this.outer = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.outer.C(null, 0, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new wr0(outcome);
    }
}
