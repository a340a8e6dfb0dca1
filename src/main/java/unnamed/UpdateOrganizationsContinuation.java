/*
 * Holds continuation state for the suspending updateOrganizations call on FinesRepository2: the
 * organization list, the last result and a state word kept across its suspension points.
 */
package unnamed;

import java.util.ArrayList;

@SuspendDebugInfo(c = "ru.syredex.android.profile.usecases.SyncProfileUseCase", f = "SyncProfileUseCase.kt", l = {237, 238}, m = "updateOrganizations", v = 2)
public final class UpdateOrganizationsContinuation extends ContinuationImpl {
    public ArrayList organizations;
    public Object result;
    public final FinesRepository2 this$0;
    public int resultState;

    public UpdateOrganizationsContinuation(FinesRepository2 finesRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = finesRepository2;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultState, then re-enters updateOrganizations with a null first
        // argument and this object, which now carries the stored result.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.updateOrganizations(null, this);
    }
}
