/*
 * Holds suspend state for the use case's editPolicy call: the saved parameters, the resumed result
 * and a step label. invokeSuspend stores the resumed result and re-enters editPolicy with this
 * object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.osago.policy.info.EditOsagoPolicyUseCase", f = "EditOsagoPolicyUseCase.kt", l = {21, 22}, m = "invoke", v = 2)
public final class InvokeContinuation extends ContinuationImpl {
    public EditOsagoPolicyInteractor.EditParams state;
    public Object result;
    public int label;
    public final EditOsagoPolicyInteractor useCase;

    public InvokeContinuation(EditOsagoPolicyInteractor editOsagoPolicyInteractor, Continuation continuation) {
        super(continuation);
        this.useCase = editOsagoPolicyInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label, with the lower bits left unchanged, lets editPolicy tell
        // this re-entry from a first call. That is also why null is passed as the parameter: the
        // saved state is kept here.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.editPolicy(null, this);
    }
}
