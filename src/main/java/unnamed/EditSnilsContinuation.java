/*
 * Suspended state for the SNILS editing call: on resume it records the result, flags the label and
 * re-enters fetchSnilsInfo with itself.
 */
package unnamed;

@SuspendDebugMetadata(c = "ru.syredex.android.profile.snils.usecase.EditSnilsUseCase", f = "EditSnilsUseCase.kt", l = {32, 34}, m = "editSnils", v = 2)
public final class EditSnilsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SnilsVerifier useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchSnilsInfo(null, null, this);
    }

    public EditSnilsContinuation(SnilsVerifier snilsVerifier, ContinuationBase continuation) {
        super(continuation);
        this.useCase = snilsVerifier;
    }
}
