/*
 * Wraps an upstream flow: each collect wraps the downstream collector in one of three collectors
 * chosen by kind, then collects upstream with it. The result follows the suspend convention, so
 * COROUTINE_SUSPENDED is returned as is for a later resume and Unit signals completion.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class MappingFlow implements CollectableFlow {

    public final int kind;

    public final CollectableFlow upstream;

    public final Object extra;

    // Kinds 0 and 1 expect a Function2 as extra, kind 2 a String[].
    public MappingFlow(CollectableFlow collectableFlow, Object extra, int kind) {
        this.kind = kind;
        this.upstream = collectableFlow;
        this.extra = extra;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        CollectableFlow upstream = this.upstream;
        switch (kind) {
            case 0:
                // A fresh ValueRef for every collect call gives each collection its own state in
                // the stateful wrapper.
                ValueRef ref = new ValueRef();
                Object a = upstream.collect(new StatefulTransformCollector(ref, flowCollector, (Function2) extra), continuation);
                if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return a;
                }
                return unit;
            case 1:
                Object a2 = upstream.collect(new TransformingCollector(flowCollector, (Function2) extra), continuation);
                if (a2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return a2;
                }
                return unit;
            // Any kind other than 0 and 1 takes this branch, not just kind 2.
            default:
                Object a3 = upstream.collect(new StringArrayCollector(flowCollector, (String[]) extra), continuation);
                if (a3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return a3;
                }
                return unit;
        }
    }
}
