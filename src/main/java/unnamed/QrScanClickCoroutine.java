/*
 * Suspend lambda that records the presenter's QR scan click analytics event when run and finishes
 * without suspending. create makes a fresh copy bound to the same presenter, and invoke runs that
 * copy's body with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.feed.FeedPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugInfo(c = "ru.syredex.android.feed.FeedPresenter$onQrScanClick$1", f = "FeedPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class QrScanClickCoroutine extends SuspendLambda implements Function2 {
    public final FeedPresenter presenter;

    public QrScanClickCoroutine(FeedPresenter feedPresenter, Continuation<? super QrScanClickCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.presenter = feedPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QrScanClickCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is accepted but never read by the body.
        return ((QrScanClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown here, before the event is tracked.
        ResultKt.throwOnFailure(obj);
        Analytics.tracker.track(this.presenter.analyticsEvents.qrScanClick());
        return Unit.INSTANCE;
    }
}
