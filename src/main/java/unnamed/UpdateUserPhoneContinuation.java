/*
 * Holds the suspended state of UpdateUserPhoneUseCase.updateUserPhone. invokeSuspend saves the
 * resumed value, sets the top bit of label and calls updateUserPhone again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.main.usecases.UpdateUserPhoneUseCase", f = "UpdateUserPhoneUseCase.kt", l = {13, 13}, m = "updateUserPhone", v = 2)
public final class UpdateUserPhoneContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateUserPhoneUseCase useCase;

    public UpdateUserPhoneContinuation(UpdateUserPhoneUseCase useCase, ContinuationImpl completion) {
        this.useCase = useCase;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so updateUserPhone can tell it apart from a fresh call.
        label |= 0x80000000;
        return useCase.updateUserPhone(this);
    }
}
