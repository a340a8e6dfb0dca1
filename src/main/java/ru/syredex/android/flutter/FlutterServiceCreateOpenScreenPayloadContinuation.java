/*
 * Preserves FlutterService's screen-building state across suspension: the path, the given and full
 * parameter pairs, extra parameters and a loop index, along with the resume label and result.
 */
package ru.syredex.android.flutter;

import kotlin.Pair;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.flutter.FlutterService", f = "FlutterService.kt", l = {187}, m = "createOpenScreenPayload", v = 2)
public final class FlutterServiceCreateOpenScreenPayloadContinuation extends ContinuationImpl {
    public String path;
    public Pair<String, String>[] params;
    public Pair<String, String>[] allParams;
    public String extraParams;
    public int index;
    public Object result;
    public int label;
    public final FlutterService service;

    public FlutterServiceCreateOpenScreenPayloadContinuation(FlutterService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through buildScreenParams of the service, passing this object and null for both
        // value arguments.
        return this.service.buildScreenParams(null, null, this);
    }
}
