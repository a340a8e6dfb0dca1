/*
 * Adds one to the stored open count as a coroutine body. invoke builds a fresh instance through
 * create and runs invokeSuspend on it. invokeSuspend reads the long under "pref_open_count" from
 * the app component's preferences and writes back that value plus one. Nothing in the body
 * suspends, so it finishes in one pass and returns Unit.
 */
package ru.syredex.android.common.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AppComponent;
import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.common.app.App$Companion$incrementOpenCount$$inlined$runOnIO$1", f = "App.kt", l = {}, m = "invokeSuspend", v = 2)
public final class IncrementOpenCountTask extends SuspendLambda implements Function2 {

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call makes a new instance with arity 2, tied to the given continuation; the value
        // argument is not kept.
        return (Continuation<Unit>) (Continuation) new IncrementOpenCountTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IncrementOpenCountTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, before any preference is read or written.
        ResultKt.throwOnFailure(result);
        AppComponent component = App.appComponent;
        long openCount = ((AppComponent) App.Companion.getAppComponent()).getPreferences().getLong("pref_open_count");
        ((AppComponent) App.Companion.getAppComponent()).getPreferences().putLong("pref_open_count", openCount + 1L);
        return Unit.INSTANCE;
    }

    public IncrementOpenCountTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
