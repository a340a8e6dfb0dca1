/*
 * Coroutine body that loads saved payment types once and publishes them. It reads the
 * payment_types preference and parses non-empty text as JSON into PaymentTypesModel.PaymentTypes.
 * When the text is empty, cannot be parsed or parses to null, it falls back to a default with CARD
 * in both lists. The result is pushed to the model's paymentTypesState. create and invoke only
 * build a fresh instance for the same model and run invokeSuspend, which returns Unit without
 * suspending.
 */
package ru.syredex.android.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.squareup.moshi.internal.Util;
import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.CollectionUtils;
import unnamed.DebugMetadata;
import unnamed.ObservableState;
import unnamed.JsonMapper;
import unnamed.PaymentMethod2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.payment.PaymentTypesModel$loadInitialData$1", f = "PaymentTypesModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class LoadInitialDataAction extends SuspendLambda implements Function2 {
    public final PaymentTypesModel model;

    public LoadInitialDataAction(PaymentTypesModel paymentTypesModel, Continuation<? super LoadInitialDataAction> continuation) {
        // Arity 2 matches Function2, which takes a scope and a completion.
        super(2, (Continuation<Object>) continuation);
        this.model = paymentTypesModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the model and the continuation carry over to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new LoadInitialDataAction(this.model, (Continuation<? super LoadInitialDataAction>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadInitialDataAction) (Object) create((CoroutineScope) scope, (Continuation<?>) ((Continuation<?>) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PaymentTypesModel.PaymentTypes paymentTypes;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any preference is read.
        ResultKt.throwOnFailure(result);
        PaymentTypesModel paymentTypesModel = this.model;
        String savedTypes = paymentTypesModel.prefs.prefs.getString("payment_types", "");
        if (savedTypes == null) {
            savedTypes = "";
        }
        // Empty, missing or null text skips parsing and goes straight to the default.
        if (savedTypes.length() == 0) {
            paymentTypes = new PaymentTypesModel.PaymentTypes(CollectionUtils.listOf(PaymentMethod2.CARD), CollectionUtils.listOf(PaymentMethod2.CARD));
        } else {
            JsonMapper jsonMapper = paymentTypesModel.jsonMapper;
            String json = paymentTypesModel.prefs.prefs.getString("payment_types", "");
            if (json == null) {
                json = "";
            }
            try {
                // Any exception from the adapter, such as malformed JSON, becomes null, so it
                // reaches the same default as empty text.
                paymentTypes = (PaymentTypesModel.PaymentTypes) jsonMapper.adapter(PaymentTypesModel.PaymentTypes.class, Util.NO_ANNOTATIONS).fromJson(json);
            } catch (Exception e) {
                paymentTypes = null;
            }
            if (paymentTypes == null) {
                paymentTypes = new PaymentTypesModel.PaymentTypes(CollectionUtils.listOf(PaymentMethod2.CARD), CollectionUtils.listOf(PaymentMethod2.CARD));
            }
        }
        ObservableState state = paymentTypesModel.paymentTypesState;
        // Throws NullPointerException if paymentTypesState is null.
        state.getClass();
        state.updateState(null, paymentTypes);
        return Unit.INSTANCE;
    }
}
