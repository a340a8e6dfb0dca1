/*
 * One-argument function reference that dispatches on functionId. Id 0 runs the receiver as a
 * SuspendTask with the argument as its continuation and returns that result. Any other id passes
 * the argument as a Throwable to the receiver's handleError and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResultOrErrorFunction extends FunctionReferenceImpl implements Function1 {
    // Selects which of the two bundled function references runs.
    public final int functionId;

    public ResultOrErrorFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int functionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (functionId) {
            case 0:
                {
                    SuspendContinuation continuation = (SuspendContinuation) argument;
                    return ((SuspendTask) receiver).execute(continuation);
                }
            // Every id other than 0 lands here, so for those ids the receiver must be an
            // ErrorHandler or the cast throws.
            default:
                {
                    Throwable error = (Throwable) argument;
                    ((ErrorHandler) receiver).handleError(error);
                    return Unit.INSTANCE;
                }
        }
    }
}
