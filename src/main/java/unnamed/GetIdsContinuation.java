/*
 * Saved state for one run of the suspending collectAllIds on FineRepository2. The fields keep its
 * local values across suspension points. invokeSuspend stores the value it is resumed with and
 * calls collectAllIds again with this object, which then carries on from the saved state.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.usecase.GetIdsUseCase", f = "GetIdsUseCase.kt", l = {34, 35, 40, 41, 41}, m = "getIdsForFines", v = 2)
public final class GetIdsContinuation extends ContinuationImpl {
    // These fields hold intermediate lists and values that must outlive a suspension;
    // collectAllIds reads and writes them.
    public Collection collected;
    public Object result;
    public int state;
    public List fines;
    public FineRepository2.Params builder;
    public List ids;
    public FineRepository2 useCase;
    public final FineRepository2 owner;

    public GetIdsContinuation(FineRepository2 repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.state |= 0x80000000;
        // Passing null as the first argument is fine on resumption, because the needed values come
        // from this continuation's fields.
        return this.owner.collectAllIds(null, this);
    }
}
