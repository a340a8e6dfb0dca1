/*
 * Suspension state for GetIdsUseCase.loadAndSaveFines. Its fields keep the fines, an iterator, a
 * timestamp and the state label across suspensions. invokeSuspend stores the resumed result, flags
 * the label, and calls loadAndSaveFines again with this object as its continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.usecase.GetIdsUseCase", f = "GetIdsUseCase.kt", l = {91, 93}, m = "loadAndSaveFines", v = 2)
public final class LoadAndSaveFinesContinuation extends ContinuationImpl {
    public Iterable fines;
    public int label;
    public Iterator iterator;
    public long timestamp;
    public Object result;
    public final GetIdsUseCase useCase;

    public LoadAndSaveFinesContinuation(GetIdsUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadAndSaveFines(null, this);
    }
}
