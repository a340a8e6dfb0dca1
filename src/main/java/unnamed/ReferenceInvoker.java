/*
 * Bound function reference whose invoke casts its single argument to a Continuation and returns
 * the result of the receiver's getScreenConfig suspend call, which may be the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// unnamed.ReferenceInvoker
public final class ReferenceInvoker extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        Continuation continuation = (Continuation) argument;
        return ((RequestHandler) this.receiver).getScreenConfig(continuation);
    }

    public ReferenceInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
