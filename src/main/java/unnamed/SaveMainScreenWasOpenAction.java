/*
 * Coroutine body that records that the main screen has been opened by writing true to the
 * presenter's "pref_main_screen_was_open" preference. It finishes without suspending and returns
 * Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.main.MainActivityPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.main.MainActivityPresenter$saveMainScreenWasOpen$2", f = "MainActivityPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SaveMainScreenWasOpenAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityPresenter presenter;

    public SaveMainScreenWasOpenAction(MainActivityPresenter mainActivityPresenter, Continuation<? super SaveMainScreenWasOpenAction> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = mainActivityPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance for each launch, bound to the same presenter and to the caller's
        // continuation, so one body object is not reused across runs.
        return (Continuation<Unit>) (Continuation) new SaveMainScreenWasOpenAction(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates the instance for this scope and runs its body at once with Unit as the initial
        // result.
        return ((SaveMainScreenWasOpenAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so the preference is written only when the coroutine
        // starts normally.
        ResultKt.throwOnFailure(result);
        this.presenter.preferences.putBoolean("pref_main_screen_was_open", true);
        return Unit.INSTANCE;
    }
}
