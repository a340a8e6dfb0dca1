/*
 * A suspend lambda that checks whether a given CameraState is the closed state; it does no
 * suspending work. invoke builds a fresh instance through create, which stores the state argument,
 * then runs invokeSuspend, which returns true only for a CameraStateClosed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.pipe.compat.AndroidCameraState$awaitClosed$2", f = "VirtualCamera.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AwaitClosedCoroutine extends SuspendLambda implements Function2 {
    public Object state;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call gets its own instance, so the state stored for one call is not seen by
        // another.
        AwaitClosedCoroutine coroutine = new AwaitClosedCoroutine(2, completion);
        coroutine.state = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AwaitClosedCoroutine) (Object) create((CameraState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the state is read.
        ResultKt.throwOnFailure(result);
        return (CameraState) state instanceof CameraStateClosed;
    }

    // Arity 2 matches invoke's two parameters, the state and the continuation.
    public AwaitClosedCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
