/*
 * Carries the suspended state for RegistrationPresenter's first-screen URL load. invokeSuspend
 * saves the result, sets the sign bit of label and calls
 * RegistrationPresenter.Companion.loadFirstScreenUrl again with this continuation, so that call
 * resumes where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.syredex.android.registration.RegistrationPresenter;

@DebugMetadata(c = "ru.syredex.android.registration.RegistrationPresenter", f = "RegistrationPresenter.kt", l = 39, m = "firstScreenUrl", v = 2)
public final class FirstScreenUrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegistrationPresenter presenter;

    public FirstScreenUrlContinuation(RegistrationPresenter registrationPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = registrationPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RegistrationPresenter.Companion.loadFirstScreenUrl(this.presenter, this);
    }
}
