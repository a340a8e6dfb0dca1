package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Calls getScreenConfig on the bound receiver. The single argument must be a Continuation, or a
 * ClassCastException is thrown.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        return ((RequestHandler) receiver).getScreenConfig(continuation);
    }

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
