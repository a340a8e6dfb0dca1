/*
 * Holds the suspended state of SavePhoneUseCase.savePhone between suspension points, with result
 * and label recording where execution resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.settings.usecases.SavePhoneUseCase", f = "SavePhoneUseCase.kt", l = {14, 15}, m = "savePhone", v = 2)
public final class SavePhoneContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SavePhoneUseCase useCase;

    public SavePhoneContinuation(SavePhoneUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume, and savePhone is called again with
        // this continuation so it continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.savePhone(null, this);
    }

}
