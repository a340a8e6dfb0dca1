package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The base of the decompiled state-machine continuations: the coroutine library's own
 * ContinuationImpl (completion, context from the completion, intercepted()/releaseIntercepted()).
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Creates an instance with the context of the given completion continuation.
     */
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
