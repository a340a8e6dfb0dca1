/*
 * Continuation state for the suspending compareAndRemoveTransports of the sync use case. It stores
 * the resumed result, keeps a transports list across suspension points and re-enters the method
 * when resumed.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {141, 144}, m = "compareAndRemoveTransports", v = 2)
public final class CompareAndRemoveTransportsContinuation extends ContinuationImpl {
    public Object result;
    public ArrayList transports;
    public final SyncProfileUseCase useCase;
    public int label;

    public CompareAndRemoveTransportsContinuation(SyncProfileUseCase syncProfileUseCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = syncProfileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as resumed, so the re-entered method continues from its
        // saved label and fields rather than starting over; the null argument goes with that saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.compareAndRemoveTransports(null, this);
    }
}
