/*
 * Continuation state for the suspending invoke of the PTS update use case. On resume it stores the
 * result, flags label and re-enters invoke with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.transport.pts.usecases.UpdatePtsUseCase", f = "UpdatePtsUseCase.kt", l = {19, 20, 21}, m = "invoke", v = 2)
public final class UpdatePtsContinuation extends ContinuationImpl {
    public Object result;
    public final UpdatePtsUseCase useCase;
    public int label;

    public UpdatePtsContinuation(UpdatePtsUseCase updatePtsUseCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = updatePtsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells invoke it is being resumed rather than called fresh, so it continues
        // from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this);
    }
}
