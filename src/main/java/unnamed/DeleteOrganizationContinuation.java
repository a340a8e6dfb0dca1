/*
 * Carries the state of DeleteOrganizationUseCase.delete between resumptions. It holds the last
 * resumed result, an organizationId slot and the label that records where execution continues.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.profile.organization.usecases.DeleteOrganizationUseCase", f = "DeleteOrganizationUseCase.kt", l = {14, 14}, m = "delete", v = 2)
public final class DeleteOrganizationContinuation extends ContinuationImpl {
    public Object result;
    public long organizationId;
    public int label;
    public final DeleteOrganizationUseCase useCase;

    public DeleteOrganizationContinuation(final DeleteOrganizationUseCase useCase, final ContinuationImpl continuation) {
        this.useCase = useCase;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit of label follows the coroutine convention that marks this call as a
        // resumption, so delete continues from the stored state and not from its arguments.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.delete(0L, this);
    }
}
