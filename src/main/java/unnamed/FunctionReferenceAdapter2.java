/*
 * Kotlin function reference that routes a one-argument call to getScreenConfig on the bound
 * receiver, treating the argument as the coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FunctionReferenceAdapter2 extends FunctionReferenceImpl implements Function1 {

    public FunctionReferenceAdapter2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        // A receiver that is not a RequestHandler fails here with ClassCastException.
        return ((RequestHandler) receiver).getScreenConfig((Continuation) p1);
    }
}
