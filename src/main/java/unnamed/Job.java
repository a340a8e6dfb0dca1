/*
 * Contract for a coroutine job used as a context element. A job can be started, cancelled with an
 * exception, joined, and queried for its active state, cancelled state and children. It can also
 * take completion handlers, each registration returning a DisposableHandle.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends CoroutineContext.Element {
	
	void cancel(CancellationException exception);

	boolean start();
	
	CancellableParentJob attachChild(ProfileIdsDeferred parentJob);
	
	CancellationException getCancellationException();

	DisposableHandle invokeOnCompletion(boolean al, boolean onCancelling, ResultOrErrorFunction Handler);
	
	DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler);
	
	Object	join(ContinuationImpl c);
		
	SelectClauseImpl getChildren();
		
	boolean isActive();
	
	boolean isCancelled();

    final class Key implements CoroutineContext.Key<Job> {
        /**
         * Singleton key for finding a Job in a coroutine context.
         */
        public static final Key KEY = new Key();
    }
}
