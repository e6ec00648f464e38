/*
 * Closes a wrapped DataSink at most once. The first close sets the shared CloseFlag under the
 * owner's lock; later closes return early. Only that first call then closes the sink and runs the
 * flag's callback.
 */
package unnamed;

public final class RefCountedCloseable extends SinkWrapper {

	public final CloseFlag refCounter;
	public final CacheOwner owner;


	public RefCountedCloseable(CacheOwner owner, CloseFlag refCounter, DataSink sink) {
		super(sink);
		this.owner = owner;
		this.refCounter = refCounter;
	}

	@Override
	public final void close() {

		CacheOwner lockOwner = this.owner;
		CloseFlag counter = this.refCounter;
		synchronized (lockOwner) {
			if (counter.closed) {
				return;
			} else {
				counter.closed = true;
			}
		}

		super.close();
		((CloseCallback) this.refCounter.callback).onClosed();
	}

}
