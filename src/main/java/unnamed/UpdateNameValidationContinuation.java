/*
 * Saves the state of FullNameForPaymentPresenter.updtateAndGetNameValidation between its
 * suspension points. The name being checked and the validation info built so far are held in
 * fields. On each resume, invokeSuspend stores the result and calls the method again with this
 * object.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: FullNameForPaymentPresenter.kt */
@DebugMetadata(c = "ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter", f = "FullNameForPaymentPresenter.kt", l = {93, 99, 124}, m = "updtateAndGetNameValidation", v = 2)
public final class UpdateNameValidationContinuation extends ContinuationImpl {
    // Name under validation, held across suspension points.
    public String name;
    public Object result;
    public final FullNameForPaymentPresenter this$0;
    // Validation info held between steps of the method.
    public FullNameForPaymentPresenter.NameValidationInfo validationState;
    public int suspendState = 0;
    public UpdateNameValidationContinuation(FullNameForPaymentPresenter fullNameForPaymentPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = fullNameForPaymentPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next entry as a resume of this continuation rather than a new
        // call.
        this.suspendState |= Integer.MIN_VALUE;
        return this.this$0.updtateAndGetNameValidation(null, this);
    }
}
