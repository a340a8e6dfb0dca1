/*
 * Coroutine body that turns a scroll position into a toolbar elevation, returned as a Float.
 * invoke builds a fresh instance through create for the given Continuation and runs invokeSuspend
 * directly. The computation never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter$changeToolbarByScrollPosition$toolbarElevation$1", f = "PrepayRevolutionPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ToolbarElevationSuspend extends SuspendLambda implements Function2
{
    public final PrepayRevolutionPresenter presenter;
    public final int position;

    public ToolbarElevationSuspend(int position, Continuation continuation, PrepayRevolutionPresenter presenter) {
        super(2, continuation);
        this.position = position;
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToolbarElevationSuspend(this.position, continuation, this.presenter);
    }

    @Override
    public final Object invoke(Object o, final Object o2) {
        return ((ToolbarElevationSuspend)(Object) this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final PrepayRevolutionPresenter presenter = this.presenter;
        final int n = this.position;
        int range;
        float n2;
        // Elevation grows with the scroll position and reaches its maximum at half the range
        if (n != 0 && (range = presenter.toolbarScrollRange) != 0) {
            // Example: with range 400, position 100 gives 100 / 400 * 2 = 0.5, so half of
            // maxToolbarElevation; any position of 200 or more gives 1.0 after the clamp.
            n2 = (float) n / range * 2.0f;
            if (n2 > 1.0f) {
                n2 = 1.0f;
            }
        } else {
            n2 = 0.0f;
        }
        final float n3 = presenter.maxToolbarElevation * n2;
        // The result is boxed so it can be returned through invokeSuspend's Object result.
        return new Float(n3);
    }
}
