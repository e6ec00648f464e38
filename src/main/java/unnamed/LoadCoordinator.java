/*
 * Runs loads one after another: each call swaps a new pending future into latestLoad and starts
 * its task as a listener on the future it replaced, so a task runs only after the earlier load
 * finishes. The task runs on an IoExecutor wrapping the given executor, and one CompletionListener
 * is added to both the returned future and the task future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadCoordinator {
    
    public final AtomicReference latestLoad = new AtomicReference<>(ReadyFuture.EMPTY);
    
    public ObjectPool throttler = new ObjectPool(1, false);
    
    public final ListenableFuture load(LoadCallable task, Executor executor) {
        executor.getClass();
        IoExecutor ioExecutor = new IoExecutor(executor, this, null);
        RendererSetup setup = new RendererSetup(ioExecutor, 16, task);
        PendingFuture pending = new PendingFuture();
        // getAndSet is atomic, so each concurrent caller gets a different previous future to wait
        // on.
        ListenableFuture previous = (ListenableFuture) this.latestLoad.getAndSet(pending);
        TaskFuture taskFuture = new TaskFuture();
        taskFuture.task = new TaskRunner(taskFuture, setup);
        previous.addListener(taskFuture, ioExecutor);
        ListenableFuture future = FutureUtils.wrap(taskFuture);
        CompletionListener listener = new CompletionListener(taskFuture, pending, previous, future, ioExecutor, 2);
        SameThreadExecutor direct = SameThreadExecutor.INSTANCE;
        future.addListener(listener, direct);
        taskFuture.addListener(listener, direct);
        return future;
    }
}
