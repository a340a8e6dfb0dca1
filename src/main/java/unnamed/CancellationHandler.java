/*
 * Bound function reference of arity three to the cancellation method of the CombineOutput given to
 * the constructor. invoke reads the value held in the ChannelResult passed as the second argument
 * and takes the coroutine context from the third. It then hands both, with the receiver's
 * onUndelivered callback, to UndeliveredElementHelper and returns Unit.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CancellationHandler extends FunctionReferenceImpl implements TriFunction {
    
    public CancellationHandler(CombineOutput combineOutput) {
        super(3, combineOutput, CombineOutput.class, "onCancellationChannelResultImplDoNotCall", "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object element = ((ChannelResult) obj2).holder;
        CoroutineContext coroutineContext = (CoroutineContext) obj3;
        Function1 function1 = ((CombineOutput) this.receiver).onUndelivered;
        Objects.requireNonNull(function1);
        // A Failure holder is turned into null, so the requireNonNull below throws for it; only a
        // non-null, non-Failure value reaches the callback.
        if (element instanceof ChannelResult.Failure) {
            element = null;
        }
        Objects.requireNonNull(element);
        UndeliveredElementHelper.callUndelivered(function1, element, coroutineContext);
        return Unit.INSTANCE;
    }
}
