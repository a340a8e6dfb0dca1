/*
 * Coroutine body that reports a mode's value to each listener in a controller's listeners
 * collection and finishes without suspending. invoke builds a fresh instance through create,
 * carrying over the captured controller and mode. It then runs that instance at once with Unit as
 * the resumed result. Listeners are called in the collection's iteration order on the thread that
 * runs the body.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl$updateListenersMode$1", f = "AudioRestrictionController.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ListenersModeNotifier extends SuspendLambda implements Function2 {
    // Captured when the lambda is built and copied unchanged into each new instance that create
    // makes.
    public final RestrictionController $controller;
    public final ListenersMode $mode;

    public ListenersModeNotifier(RestrictionController controller, ListenersMode mode, Continuation<? super ListenersModeNotifier> completion) {
        super(2, (Continuation) completion);
        this.$controller = controller;
        this.$mode = mode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ListenersModeNotifier(this.$controller, this.$mode, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenersModeNotifier) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Passes the current mode value to every registered listener.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any listener is
        // called.
        ResultKt.throwOnFailure(result);
        Iterator<RetryPolicy.Listener> iterator = this.$controller.listeners.iterator();
        while(iterator.hasNext()) {
            iterator.next().onModeChanged(this.$mode.value);
        }

        return Unit.INSTANCE;
    }
}
