/*
 * Combines the current name input with the latest validation status and decides which status to
 * expose: an in-progress status passes through, a finished one is kept only when it was made for
 * the same trimmed input, and anything else is replaced by a fresh status. invoke3 builds a new
 * instance per call and runs its body at once, so no instance or field is shared between calls.
 */
package ru.syredex.android.prepay.revolution.fullname;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.FunctionThree;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter$getValidNameStateFlow$1", f = "FullNameForPaymentPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ValidNameStateFlowContinuation extends SuspendLambda implements FunctionThree {

    public String inputName;
    public FullNameForPaymentPresenter.NameValidationStatus state;

    public ValidNameStateFlowContinuation(final int a, final Continuation qa) {
        super(a, qa);
    }

    @Override
    public final Object invoke3(final Object p1, final Object p2, final Object p3) {
        final String inputName = (String) p1;
        final FullNameForPaymentPresenter.NameValidationStatus state = (FullNameForPaymentPresenter.NameValidationStatus) p2;
        final Continuation qa = (Continuation) p3;
        // Arity 3 matches the three arguments invoke3 takes, the last being the continuation.
        final ValidNameStateFlowContinuation continuation = new ValidNameStateFlowContinuation(3, qa);
        continuation.inputName = inputName;
        continuation.state = state;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        final String inputName = this.inputName;
        final FullNameForPaymentPresenter.NameValidationStatus state = this.state;
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Example: input " Ann " with a finished status whose raw input is "Ann" keeps that
        // status; if the raw input is "Anna", or the info or raw input is null, a new status built
        // with true and no info is returned.
        if (!state.isInProcess()) {
            final FullNameForPaymentPresenter.NameValidationInfo info = state.getNameValidationInfo();
            if (info != null) {
                final String rawInput = info.getRawInputString();
                // A finished result is kept only while its raw input equals the trimmed
                // current input.
                if (rawInput != null && rawInput.contentEquals(StringsKt.trim(inputName).toString())) {
                    return state;
                }
            }
            return new FullNameForPaymentPresenter.NameValidationStatus(true, null);
        }
        return state;
    }
}
