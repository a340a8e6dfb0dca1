/*
 * Suspend lambda that takes a DocumentResponse and yields its URL; invoke makes a fresh copy bound
 * to the response and runs it at once, with no suspension point.
 */
package ru.syredex.android.document;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.document.GetDocumentUrlUseCase$invoke$2", f = "GetDocumentUrlUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetDocumentUrlUseCaseInvokeLambda extends SuspendLambda implements Function2 {
    public Object response;

    public GetDocumentUrlUseCaseInvokeLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        GetDocumentUrlUseCaseInvokeLambda lambda = new GetDocumentUrlUseCaseInvokeLambda(2, continuation);
        // Each call works on its own instance, so the response stored here is not shared between
        // concurrent invocations.
        lambda.response = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((GetDocumentUrlUseCaseInvokeLambda) (Object) create((DocumentResponse) response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DocumentResponse response = (DocumentResponse) this.response;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The URL is returned straight away; a null response given to invoke ends in a
        // NullPointerException here.
        return response.getUrl();
    }
}
