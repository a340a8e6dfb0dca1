/*
 * Merges the current payment method, a selected flag and the list of methods into one
 * SelectedPaymentState. apply packs its four arguments into a new instance and runs invokeSuspend
 * at once, which returns the state directly without suspending.
 */
package ru.syredex.android.prepay.revolution.paymethods;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentMethod;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.QuadFunction;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter$selectedMethodStateFlow$1", f = "PayMethodsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SelectedMethodStateFlowContinuation extends SuspendLambda implements QuadFunction {

    public PaymentMethod method;
    public boolean selected;
    public List methods;

    public SelectedMethodStateFlowContinuation(final int a, final Continuation qa) {
        super(a, qa);
    }

    @Override
    public final Object apply(final Object p1, final Object p2, final Object p3, final Object p4) {
        final PaymentMethod method = (PaymentMethod) p1;
        // Unboxing the Boolean throws NullPointerException if the second argument is null, and
        // each cast throws ClassCastException on a value of another type.
        final boolean selected = (Boolean) p2;
        final List methods = (List) p3;
        final Continuation qa = (Continuation) p4;
        // Arity 4 matches the four arguments of apply; a fresh instance per call keeps the fields
        // of separate calls apart.
        final SelectedMethodStateFlowContinuation continuation = new SelectedMethodStateFlowContinuation(4, qa);
        continuation.method = method;
        continuation.selected = selected;
        continuation.methods = methods;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        final PaymentMethod method = this.method;
        final boolean selected = this.selected;
        final List methods = this.methods;
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The three values are passed on as received, in the order method, selected, methods.
        return new PayMethodsPresenter.SelectedPaymentState(method, selected, methods);
    }
}
