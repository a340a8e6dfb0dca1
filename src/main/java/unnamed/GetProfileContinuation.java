/*
 * Continuation for SyncProfileUseCase.getProfile; it keeps the flag Z$0, label and the resume
 * value between suspensions and calls getProfile on the stored useCase again when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {75, 79}, m = "getProfile", v = 2)
public final class GetProfileContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int label;
    public Object result;
    public final SyncProfileUseCase useCase;

    public GetProfileContinuation(SyncProfileUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so getProfile continues
        // from result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getProfile(false, this);
    }
}
