/*
 * Continuation state for the suspending road lookup: it keeps the resume result and a label, and
 * re-enters getRoadFromDatabase when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.roads.details.usecase.GetTollRoadByIdUseCase", f = "GetTollRoadByIdUseCase.kt", l = 52, m = "getRoadFromDatabase", v = 2)
public final class RoadFromDbContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetTollRoadByIdUseCase useCase;

    public RoadFromDbContinuation(GetTollRoadByIdUseCase getTollRoadByIdUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getTollRoadByIdUseCase;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes this object, so the lookup can recover its saved state from it.
        return this.useCase.getRoadFromDatabase(0L, this);
    }
}
