/*
 * Async transform over a list of futures whose behaviour depends on which constructor ran. Mode 0
 * reads the completed values of the first count futures and, if none is true, returns a future
 * joined over an empty list on an inline executor. Mode 1 joins all the futures and then runs a
 * BatchStepFunction with the input on the source's executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class ListFutureFunction implements AsyncTransform {
    public final int count;

    public final BatchContext source;

    public final ArrayList futures;

    /**
     * Set to 0 by the (source, count, futures) constructor and to 1 by (source, futures, count),
     * so argument order alone picks the mode.
     */
    public final int mode;

    public ListFutureFunction(BatchContext source, int count, ArrayList futures) {
        super();

        this.mode = 0;

        this.source = source;
        this.count = count;
        this.futures = futures;
    }

    @Override
    public final ListenableFuture apply(Object firstArgument) throws ExecutionException {

        switch (mode) {
            default -> {
                BatchInput input = (BatchInput) firstArgument;

                // Copies the futures into an immutable list, so the join works on a fixed
                // snapshot.
                var results = com.google.common.collect.ImmutableList.copyOf((Iterable) futures);
                final var downstream = AsyncFunctions.wrap(new BatchStepFunction(source, input, count, futures));
                final var executor = (Executor) source.executor;
                final JoinedFuture combinedFuture = new JoinedFuture(results, false);

                // Assigns the combining task before calling init, the same order that mode 0 uses.
                combinedFuture.task = new AsyncCombineTask(combinedFuture, downstream, executor);
                combinedFuture.init();

                return combinedFuture;
            }

            case 0 -> {
                ArrayList listenableFutures = new ArrayList(count);

                for (int n = 0; n < count; ++n) {
                    // Each of the first count futures must be done and hold a Boolean, and index n
                    // must exist in both futures and source.items.
                    final var booleen = (Boolean) FutureResults.getCompleted(
                            (Future) futures.get(n)
                    );

                    // A true value fetches the matching source item, null-checking it through
                    // getClass, then calls Checks.failState and returns null instead of a future.
                    if (booleen) {
                        ((com.google.common.collect.ImmutableList) source.items).get(n).getClass();
                        Checks.failState();

                        return null;
                    }
                }

                final var inputs = com.google.common.collect.ImmutableList.copyOf((Iterable) listenableFutures);
                final var combiner = new EmptyResultCallable();
                final var executor = InlineExecutor.INSTANCE;
                // Joins the empty list with flag true, combining through an EmptyResultCallable
                // run inline.
                final var j = new JoinedFuture(inputs, true);
                j.task = new SyncCombineTask(j, combiner, executor);
                j.init();

                return j;
            }
        }
    }

    public ListFutureFunction(BatchContext source, ArrayList futures, int count) {
        super();

        this.mode = 1;

        this.source = source;
        this.futures = futures;
        this.count = count;
    }
}
