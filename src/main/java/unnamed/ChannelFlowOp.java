/*
 * Implements a channel-backed flow whose source depends on kind. Kind 0 holds a suspending block,
 * invoked with the collector scope. Any other kind holds an Iterable of flows, each collected in
 * its own launched coroutine into one shared ChannelSendCollector. create copies the source and
 * mode under a new context, capacity and overflow policy. For kind 1, produceImpl builds its own
 * producer that runs collectTo; all other kinds defer to the base class.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public class ChannelFlowOp extends BaseChannelFlow {
    /**
     * 0 means source is a Function2 block; any other value means source is an Iterable of
     * CollectableFlow.
     */
    public final int kind;
    public final Object source;

    public ChannelFlowOp(Object obj, CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy, int i2) {
        super(coroutineContext, i, overflowPolicy);
        this.kind = i2;
        this.source = obj;
    }

    @Override
    public Object collectTo(ViewModelScope viewModelScope, SuspendContinuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.source;
        switch (i) {
            case 0:
                Object invoke = ((Function2) obj).invoke(viewModelScope, continuation);
                // If the block suspended, the suspension marker is passed back so the caller
                // suspends too; otherwise the block's result is dropped and Unit returned.
                return invoke == SuspendSignal.COROUTINE_SUSPENDED ? invoke : unit;
            default:
                // One collector serves every inner flow; the method returns Unit right after
                // launching them, without waiting for any to finish.
                ChannelSendCollector collector = new ChannelSendCollector(viewModelScope);
                Iterator it = ((Iterable) obj).iterator();
                while (it.hasNext()) {
                    CoroutineBuildersKt.launchCoroutine(viewModelScope, null, null, new FlowCollectBlock((CollectableFlow) it.next(), collector, null), 3);
                }
                return unit;
        }
    }

    @Override
    public BaseChannelFlow create(CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        int i2 = this.kind;
        Object obj = this.source;
        switch (i2) {
            case 0:
                return new ChannelFlowOp((Function2) obj, coroutineContext, i, overflowPolicy, 0);
            default:
                return new ChannelFlowOp((Iterable) obj, coroutineContext, i, overflowPolicy, 1);
        }
    }

    @Override
    public ProducerJob produceImpl(CoroutineScope coroutineScope) {
        switch (this.kind) {
            case 1:
                // The channel uses this flow's capacity with the SUSPEND policy, and the
                // producer's context merges the caller's scope with this flow's context before the
                // block starts in DEFAULT mode.
                CollectToBlock block = new CollectToBlock(this, null);
                OverflowPolicy overflowPolicy = OverflowPolicy.SUSPEND;
                StartMode startMode = StartMode.DEFAULT;
                ChannelHandle channel = DispatchersIo.createChannel(this.capacity, 4, overflowPolicy);
                CoroutineContext newContext = ContextUtils.newCoroutineContext(coroutineScope, this.context);
                ProducerJob producer = new ProducerJob(newContext, channel, true, true);
                startMode.invoke(block, producer, producer);
                return producer;
            default:
                return super.produceImpl(coroutineScope);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "block[" + ((Function2) this.source) + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
