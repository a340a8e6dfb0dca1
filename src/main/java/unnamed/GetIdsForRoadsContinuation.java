/*
 * Suspension frame for loadRoadsAndUpdate on the held FineRepository2; the metadata lists three
 * suspension points, and owner, step and ids keep their values between them.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.usecase.GetIdsUseCase", f = "GetIdsUseCase.kt", l = {47, 52, 53}, m = "getIdsForRoads", v = 2)
public final class GetIdsForRoadsContinuation extends ContinuationImpl {
    public FineRepository2 owner;
    public FineRepository2.Params step;
    public List ids;

    public int label;

    public Object result;
    public final FineRepository2 useCase;

    public GetIdsForRoadsContinuation(FineRepository2 useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        result = payload;
        // Setting the sign bit flags this frame as resumed while the step number stays in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the first argument and this frame as the continuation.
        return this.useCase.loadRoadsAndUpdate(null, this);
    }
}
