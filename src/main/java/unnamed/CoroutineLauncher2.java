/*
 * Starts a single-result coroutine, but only for a context that holds no Job, because the result's
 * lifecycle is managed through its own handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

public final class CoroutineLauncher2 {
    public static final Deferred launchSingle(CoroutineContext coroutineContext, Function2 function2) {
        // A context without a Job entry is wrapped in a Deferred around a CoroutineLauncher that
        // holds the context and the block.
        if (coroutineContext.get(Job.Key.INSTANCE) == null) {
            return new Deferred<>(new CoroutineLauncher(coroutineContext, function2));
        }
        // The offending context is passed along with the message, and null is returned after the
        // call.
        StringUtils3.throwIllegalArgument(coroutineContext, "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ");
        return null;
    }
}
