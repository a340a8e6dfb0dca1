/*
 * Forwarding coroutine context whose wrapContext compares the dispatcher of the outgoing context
 * with that of the incoming one, then wraps the incoming context in a new ContextSwitcher.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ContextSwitcher extends ForwardingCoroutineContext {
    public ContextSwitcher(CoroutineContext context) {
        super(context);
    }

    @Override
    public final ContextSwitcher wrapContext(ForwardingCoroutineContext source, CoroutineContext context) {
        int mode = CoroutineFlags.mode;
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
        // Either side may lack a CoroutineDispatcher under the interceptor key; such a side counts
        // as null.
        CoroutineContext.Element element = source.get(key);
        boolean isDispatcher = element instanceof CoroutineDispatcher;
        CoroutineDispatcher noDispatcher = null;
        CoroutineDispatcher current;
        if (isDispatcher) {
            current = (CoroutineDispatcher) element;
        } else {
            current = null;
        }
        CoroutineContext.Element nextElement = context.get(key);
        CoroutineDispatcher next = nextElement instanceof CoroutineDispatcher ? (CoroutineDispatcher) nextElement : noDispatcher;
        // Resets the marker only when the dispatcher actually changes; when both contexts hold the
        // same dispatcher instance, its state is left as it is.
        if (current instanceof ResumeMarker && current != next) {
            ((ResumeMarker) current).state = 0;
        }
        return new ContextSwitcher(context);
    }
}
