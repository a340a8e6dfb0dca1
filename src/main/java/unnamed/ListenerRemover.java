/*
 * Callback that, when invoked, removes one FrameContinuation from a ListenerRegistry2's
 * subscriptions while holding the registry's lock. The Throwable argument is read but not used, so
 * removal is the same for any value, including null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListenerRemover extends Lambda implements Function1 {
	public final ListenerRegistry2 registry;
	public final FrameContinuation subscription;

	public ListenerRemover(ListenerRegistry2 listenerRegistry2, FrameContinuation frameContinuation) {
		super(1);
		this.registry = listenerRegistry2;
		this.subscription = frameContinuation;
	}

	@Override
	public final Object invoke(Object obj) {
		Throwable th = (Throwable) obj;
		ListenerRegistry2 listenerRegistry2 = this.registry;
		FrameContinuation frameContinuation = this.subscription;
		Object obj2 = listenerRegistry2.lock;
		// Synchronizes on the registry's own lock object, the one guarding its subscriptions.
		synchronized (obj2) {
			listenerRegistry2.subscriptions.remove(frameContinuation);
		}
		return Unit.INSTANCE;
	}
}
