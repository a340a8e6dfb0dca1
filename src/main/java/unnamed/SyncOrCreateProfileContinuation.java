/*
 * Holds the suspended state of the use case's syncOrCreateProfile call. Each resumption stores the
 * incoming result, sets the sign bit of label and calls syncOrCreateProfile again with this
 * object, which carries the rest of the state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {61, 63}, m = "syncOrCreateProfile", v = 2)
public final class SyncOrCreateProfileContinuation extends ContinuationImpl {
    public int label;
    public final SyncProfileUseCase useCase;
    public Object result;

    public SyncOrCreateProfileContinuation(SyncProfileUseCase syncProfileUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = syncProfileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.syncOrCreateProfile(this);
    }
}
