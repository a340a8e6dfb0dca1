/*
 * Suspension frame for getDisplayNameFromDl. It stores the resumed value and calls the
 * repository's loadByDl again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.details.usecases.GetFineUseCase", f = "GetFineUseCase.kt", l = {149}, m = "getDisplayNameFromDl", v = 2)
public final class GetFineUseCaseDisplayNameContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final FineRepository useCase;

    public Long dl;

    public GetFineUseCaseDisplayNameContinuation(FineRepository useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry as a resumption of this frame rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadByDl(null, null, this);
    }
}
