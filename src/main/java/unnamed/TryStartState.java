/*
 * Acts as a one-holder gate: tryAcquire succeeds only while state is null, claiming it atomically,
 * and release resets it and returns an empty array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TryStartState extends CommandStrategy<dya<?>> {

	public final AtomicReference<Object> state = new AtomicReference<>(null);

	@Override
	public final boolean tryAcquire(final dya<?> liveData) {
		AtomicReference<Object> atomicReference = this.state;
		return atomicReference.compareAndSet(null, SharedStateProvider.NONE_MARKER);
	}

	@Override
	public final qa2[] release(dya<?> liveData) {
		this.state.set(null);
		return LayoutAlignment.EMPTY_ARRAY;
	}
}
