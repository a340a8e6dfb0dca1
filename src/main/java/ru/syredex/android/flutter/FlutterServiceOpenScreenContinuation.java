/*
 * Holds the resume label and result for FlutterService's suspending openScreen, which is called
 * again on the same service when this resumes.
 */
package ru.syredex.android.flutter;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.flutter.FlutterService", f = "FlutterService.kt", l = {117}, m = "openScreen", v = 2)
public final class FlutterServiceOpenScreenContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final FlutterService service;

    public FlutterServiceOpenScreenContinuation(FlutterService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are passed as null; only this object is handed on.
        return this.service.openScreen(null, null, this);
    }
}
