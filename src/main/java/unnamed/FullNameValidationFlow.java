/*
 * Combines the latest name text and the latest name validation status into the status to show. It
 * is invoked through TriFunction with the text, the status and a continuation. invoke3 makes a
 * fresh instance for each pair of values, stores them in nameValue and stateValue, and runs
 * invokeSuspend at once, which never suspends. A status that is still in process is kept as it is.
 * Any other status is kept only if it was made for the current text and is replaced by a new one
 * otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;

import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.add.v1.fullname.FullNameInputHelper$getValidNameStateFlow$1", f = "FullNameInputHelper.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FullNameValidationFlow extends SuspendLambda implements TriFunction {

    public String nameValue;

    public FullNameForPaymentPresenter.NameValidationStatus stateValue;

    public FullNameValidationFlow(final int i, final Continuation continuation) {
        super(i, continuation);
    }

    @Override // unnamed.TriFunction
    public final Object invoke3(final Object obj, final Object obj2, final Object obj3) {
        String str = (String) obj;
        FullNameForPaymentPresenter.NameValidationStatus nameValidationStatus = (FullNameForPaymentPresenter.NameValidationStatus) obj2;
        Continuation continuation = (Continuation) obj3;
        // Inputs live in fields rather than parameters, so a new instance per call keeps each
        // invocation's values apart.
        FullNameValidationFlow fullNameValidationFlow = new FullNameValidationFlow(3, continuation);
        fullNameValidationFlow.nameValue = str;
        fullNameValidationFlow.stateValue = nameValidationStatus;
        return fullNameValidationFlow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String name = this.nameValue;
        FullNameForPaymentPresenter.NameValidationStatus state = this.stateValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure; otherwise the Unit passed by invoke3 is ignored.
        ResultKt.throwOnFailure(obj);
        if (!state.isInProcess) {
            // keep the state only if it was made for the current input
            FullNameForPaymentPresenter.NameValidationInfo nameValidationInfo = state.nameValidationInfo;
            if (nameValidationInfo != null) {
                String rawInputString = nameValidationInfo.rawInputString;
                // Example: if StringsKt.X(name) gives "Ann" and the status's rawInputString is
                // "Ann", that status is returned; a null rawInputString or any other text falls
                // through.
                if (rawInputString != null && rawInputString.contentEquals(StringsKt.X(name).toString())) {
                    return state;
                }
            }
            // The replacement is built with true and a null info, so it refers to no earlier
            // input.
            return new FullNameForPaymentPresenter.NameValidationStatus(true, null);
        }
        return state;
    }
}
