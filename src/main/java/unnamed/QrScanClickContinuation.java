/*
 * Coroutine body for a QR scan click on the fines pager presenter. It logs an analytics event,
 * then launches the QR scanner for the router's current screen, and finishes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.fines.pager.FinesPagerPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.pager.FinesPagerPresenter$clickQrScan$1", f = "FinesPagerPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class QrScanClickContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FinesPagerPresenter presenter;

    public QrScanClickContinuation(FinesPagerPresenter finesPagerPresenter, Continuation<? super QrScanClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = finesPagerPresenter;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke makes a new copy bound to the given continuation and runs it at once, so each
        // call starts from fresh state.
        return ((QrScanClickContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new QrScanClickContinuation(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        Analytics.logEvent(this.presenter.analytics, 2131952219, null, 6);
        // Logging comes first, so the event is recorded even if the launch throws.
        QrScanLauncher.instance.launch(this.presenter.router.getCurrentScreen());
        return Unit.INSTANCE;
    }
}
