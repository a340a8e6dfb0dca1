/*
 * Suspend lambda that turns a captured ScanResult into text with QrTextDecoder.readText, on
 * whichever dispatcher runs it. invoke builds a fresh instance through create and runs its body at
 * once; the body never suspends, so the decoded value is returned directly.
 */
package ru.syredex.android.uin.qr;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.ScanResult;
import unnamed.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.uin.qr.PayByUinQrScanPresenter$parse128Code$value$1", f = "PayByUinQrScanPresenter.kt",
               l = {}, m = "invokeSuspend", v = 2)
public final class ParseCode128Coroutine extends SuspendLambda implements Function2 {
    
    public final ScanResult input;
    
    public ParseCode128Coroutine(ScanResult input, Continuation<? super ParseCode128Coroutine> completion) {
        super(2, (Continuation) completion);
        
        this.input = input;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance that binds the same input to the new completion, so this
        // one can be reused.
        return (Continuation<Unit>) (Continuation) new ParseCode128Coroutine(input, (Continuation) completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ParseCode128Coroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any decoding happens.
        ResultKt.throwOnFailure(result);
        Charset charset = PayByUinQrScanPresenter.CHARSET;
        return PayByUinQrScanPresenter.QrTextDecoder.readText(input);
    }
}
