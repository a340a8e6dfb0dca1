/*
 * Holds the suspended state of UpdateSettingsUseCase.updateSettings. invokeSuspend saves the
 * resumed value, sets the top bit of label and calls updateSettings again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.usecases.UpdateSettingsUseCase", f = "UpdateSettingsUseCase.kt", l = {20, 20, 22}, m = "updateSettings", v = 2)
public final class UpdateSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateSettingsUseCase useCase;

    public UpdateSettingsContinuation(UpdateSettingsUseCase useCase, ContinuationImpl completion) {
        this.useCase = useCase;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so updateSettings can tell it apart from a fresh call.
        label |= 0x80000000;
        return useCase.updateSettings(this);
    }
}
