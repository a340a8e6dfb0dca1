/*
 * Decodes the captured ScanResult to text as a coroutine body. create copies the lambda onto a new
 * completion, invoke starts that copy with Unit, and invokeSuspend returns the result of
 * QrTextDecoder.readText directly without suspending.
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

@DebugMetadata(c = "ru.syredex.android.uin.qr.PayByUinQrScanPresenter$parse2DCode$value$1", f = "PayByUinQrScanPresenter.kt",
               l = {}, m = "invokeSuspend", v = 2)
public final class ParseCode2DCoroutine extends SuspendLambda implements Function2 {
    // The scan that invokeSuspend reads; because it is final, each copy made by create carries the
    // same scan.
    public final ScanResult input;
    
    public ParseCode2DCoroutine(ScanResult input, Continuation<? super ParseCode2DCoroutine> completion) {
        super(2, (Continuation) completion);
        
        this.input = input;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ParseCode2DCoroutine(input, (Continuation) completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is passed as the first result, so throwOnFailure lets the body proceed.
        return ((ParseCode2DCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the result is thrown here instead of being decoded.
        ResultKt.throwOnFailure(result);
        Charset charset = PayByUinQrScanPresenter.CHARSET;
        return PayByUinQrScanPresenter.QrTextDecoder.readText(input);
    }
}
