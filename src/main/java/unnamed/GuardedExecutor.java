/*
 * Executor that forwards each command to delegate. In mode 0 a RejectedExecutionException is
 * caught and passed to the handler's m method, with the handler cast to nt2 only at that point.
 * Any other mode lets the exception propagate.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class GuardedExecutor implements Executor {
	public final int mode;

	public final Executor delegate;

	public final Object handler;

	public GuardedExecutor(Executor delegate, Object handler, int mode) {
		this.mode = mode;
		this.delegate = delegate;
		this.handler = handler;
	}

	@Override
	public final void execute(Runnable command) {
		switch (mode) {
		case 0:
			try {
				delegate.execute(command);
			} catch (RejectedExecutionException e) {
				((nt2) handler).m(e);
			}
			break;
		default:
			delegate.execute(command);
			break;
		}
	}
}
