/*
 * A Kotlin suspend lambda that forwards a single-capture request to the request control found for
 * a deferred control. The lambda is built with the control, the request list, an index, a count
 * and flags. Each invoke builds a fresh copy through create and runs it with Unit. The body
 * returns the control's result directly and never suspends.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.impl.DeferredUseCaseCameraRequestControl$issueSingleCaptureAsync$$inlined$runOnSequentialList$1", f = "DeferredUseCaseCameraRequestControl.kt", l = {}, m = "invokeSuspend", v = 1)
public final class IssueCaptureCoroutine extends SuspendLambda implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Running a new instance from create, not this one, keeps one lambda value reusable across
        // calls. Each call gets its own continuation.
        return ((IssueCaptureCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All captured arguments are copied, so the new instance issues exactly the same request.
        return new IssueCaptureCoroutine(this.control, continuation, this.requests, this.index, this.count, this.flags);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value handed in is a failure result, its exception is rethrown here before any
        // request is issued.
        ResultKt.throwOnFailure(obj);
        // The request control is looked up each time the body runs, not when the lambda is
        // created.
        return DeferredRequestControl.getRequestControl(this.control).issueSingleCaptureAsync(this.requests, this.index, this.count, this.flags);
    }
    public final int count;
    public final int flags;
    public final ArrayList requests;
    public final int index;
    public final DeferredRequestControl control;

    public IssueCaptureCoroutine(DeferredRequestControl deferredRequestControl, Continuation continuation, ArrayList requestList, int index, int count, int flags) {
        // The 2 is the lambda's arity: a scope and a continuation.
        super(2, continuation);
        this.control = deferredRequestControl;
        this.requests = requestList;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }
}
