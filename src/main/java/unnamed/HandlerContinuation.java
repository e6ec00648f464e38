/*
 * Resumption frame for ThrottledContextElement.handle: when resumed it stores the result, sets the
 * sign bit of label and re-enters handle with this frame.
 */
package unnamed;

public final class HandlerContinuation extends pd1 {
    Object L$0;
    Object result;
    int label;
    final /* synthetic */ ThrottledContextElement this$0;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }

    public HandlerContinuation(ThrottledContextElement throttledContextElement, md1<? super HandlerContinuation> continuation) {
        super((md1) continuation);
        this.this$0 = throttledContextElement;
    }
}
