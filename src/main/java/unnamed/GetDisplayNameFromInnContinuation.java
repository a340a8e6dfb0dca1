/*
 * Holds the state of a suspended getDisplayNameFromInn call. On resumption it stores the result,
 * flags itself and re-enters loadByInn with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.details.usecases.GetFineUseCase", f = "GetFineUseCase.kt", l = {156}, m = "getDisplayNameFromInn", v = 2)
public final class GetDisplayNameFromInnContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public Long inn;

    public final FineRepository useCase;

    public GetDisplayNameFromInnContinuation(FineRepository useCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells the suspend function this continuation is being resumed, so
        // it reuses it and continues from the saved label.
        label |= Integer.MIN_VALUE;
        // The null arguments are passed as they stand; the call runs with this continuation.
        return useCase.loadByInn(null, null, this);
    }
}
