/*
 * Suspend lambda run with a CoroutineScope that turns a FlutterScreen into a JSON string, using
 * the Moshi instance from the service's dependencies. invoke builds a new instance bound to the
 * same screen and service and runs it at once; it never suspends.
 */
package ru.syredex.android.flutter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Moshi;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.flutter.FlutterService$createOpenScreenPayload$2", f = "FlutterService.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FlutterServiceCreateOpenScreenPayloadLambda extends SuspendLambda implements Function2 {
    public final FlutterService.FlutterScreen screen;
    public final FlutterService service;

    public FlutterServiceCreateOpenScreenPayloadLambda(FlutterService.FlutterScreen screen, FlutterService service, Continuation<? super FlutterServiceCreateOpenScreenPayloadLambda> continuation) {
        super(2, (Continuation) continuation);
        this.screen = screen;
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; only screen and service are copied to the new instance.
        return (Continuation<Unit>) (Continuation) new FlutterServiceCreateOpenScreenPayloadLambda(this.screen, this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlutterServiceCreateOpenScreenPayloadLambda) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Moshi moshi = this.service.getDependencies().getMoshi();
        // An adapter for the Prepay type with no annotations is looked up on each run and writes
        // the screen as JSON.
        return moshi.adapter(FlutterService.FlutterScreen.Prepay.class, Util.NO_ANNOTATIONS).toJson(this.screen);
    }
}
