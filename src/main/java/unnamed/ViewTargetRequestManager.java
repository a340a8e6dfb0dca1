/*
 * Ties a request to its view's window attachment. Attaching restarts the current request and
 * detaching detaches it. dispose cancels earlier dispose work and schedules the request's
 * detachment on a main dispatcher.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    public CachedRequestTarget a;
    public Job b;
    public TargetRequest c;

    public boolean d;

    /**
     * Synchronized, so concurrent dispose calls cannot interleave their updates of b and a.
     */
    public synchronized void dispose() {
        Job job = this.b;
        // Cancelling the earlier job first leaves at most one dispose coroutine from this object
        // outstanding.
        if (job != null) {
            job.cancel(null);
        }
        final GlobalCoroutineScope scope = GlobalCoroutineScope.INSTANCE;
        final TaskDispatcher dispatcher = DispatcherProvider.DEFAULT;

        @DebugMetadata(c = "coil3.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend", v = 1)
        final class DisposeCoroutine extends SuspendLambda implements Function2 {
            public DisposeCoroutine(Continuation<? super DisposeCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new DisposeCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((DisposeCoroutine) (Object) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);
                // c is read when the coroutine runs, not when dispose was called, so it acts on
                // whatever request is current then.
                TargetRequest target = ViewTargetRequestManager.this.c;
                if (target != null) {

                    target.detach();
                }

                ViewTargetRequestManager.this.c = null;
                return Unit.INSTANCE;
            }
        }

        // Runs on the dispatcher from MainDispatcherProvider.MAIN.immediate(), and the new job
        // replaces the cancelled one in b.
        this.b = CoroutineBuilders.launch(scope, MainDispatcherProvider.MAIN.immediate(), null, (Function2) (new DisposeCoroutine((Continuation) null)), 2);
        // a is cleared at once, while c is cleared only when the coroutine runs.
        this.a = null;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        TargetRequest target = this.c;
        if (target != null) {
            // d is set only when there is a request to restart.
            this.d = true;
            // Restarts the request by passing its stored argument to its starter.
            target.starter.start(target.argument);
        }

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        TargetRequest target = this.c;
        if (target != null) {
            // Detaching leaves c in place, so a later reattach can restart the same request.
            target.detach();
        }

    }
}
