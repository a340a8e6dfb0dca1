/*
 * Builds a StoreDelegate with a coroutine scope on the IO dispatcher and a fresh job, using
 * defaults for the arguments flagged in the mask.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ParentJob;
import com.google.android.gms.common.Scopes;

public class ScopeFactory {
    // Bits 2 and 4 of mask mark arguments left at their default.
    public static StoreDelegate create(String str, StoreErrorHandler errorHandler, ImageTransformFunction producer, int mask) {
        Function1 function = producer;
        if ((mask & 2) != 0) {
            errorHandler = null;
        }
        // For example, mask 6 sets both bits, so the delegate gets a null handler and
        // DefaultProducers.NONE, whatever was passed in.
        if ((mask & 4) != 0) {
            function = DefaultProducers.NONE;
        }
        DispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
        IoDispatcher io = IoDispatcher.INSTANCE;
        ParentJob job = JobFactory.create();
        // Each call makes its own job, so no two delegates built here share one.
        TaskScope scope = Scopes.create(CoroutineContext.Element.DefaultImpls.plus(io, job));
        return new StoreDelegate(str, errorHandler, function, scope);
    }
}
