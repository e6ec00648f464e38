package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner extends Lambda implements Function1 {
    final ThreadOwner owner;

    public MainThreadRunner(ThreadOwner threadOwner) {
        super(1);
        this.owner = threadOwner;
    }

    // Runs the block directly on the handler's thread, otherwise posts it to the handler.
    public final void invoke(Function0 function0) {
        this.owner.getUncaughtExceptionHandler$ui();
        Handler threadHandler = this.owner.getHandler();
        // A null handler makes the left side null, and Looper.myLooper() is also null on a thread
        // without a looper, so the block then runs inline.
        if ((threadHandler == null ? null : threadHandler.getLooper()) == Looper.myLooper()) {
            function0.invoke();
            return;
        }
        threadHandler = this.owner.getHandler();
        // With no handler at this point, the block is dropped without running.
        if (threadHandler != null) {
            threadHandler.post(new RunnableAction(1, function0));
        }
    }

    public static void runBlock(Function0 block) {
        runAction(block);
    }

    private static final void runAction(Function0 block) {
        block.invoke();
    }

    /**
     * Untyped entry point: the argument must be a Function0, and the result is always the
     * unit value.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Function0) o);
        return Unit.INSTANCE;
    }
}
