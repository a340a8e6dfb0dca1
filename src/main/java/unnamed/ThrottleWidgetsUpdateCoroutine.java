/*
 * A suspend lambda that takes a list of widgets and pushes it to the feed presenter's view. It
 * shows the widgets as banners, shows progress and disables the button, all without suspending.
 * create copies the lambda with the new list, and invoke runs create and then invokeSuspend.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import moxy.MvpPresenter;

import ru.syredex.android.feed.FeedPresenter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.feed.FeedPresenter$throttleWidgetsUpdate$1", f = "FeedPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ThrottleWidgetsUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object widgets;
    public final FeedPresenter presenter;

    public ThrottleWidgetsUpdateCoroutine(final FeedPresenter presenter, final Continuation<? super ThrottleWidgetsUpdateCoroutine> completion) {
        this.presenter = presenter;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final var anonymousObject = new ThrottleWidgetsUpdateCoroutine(this.presenter, (Continuation) completion);
        anonymousObject.widgets = value;
        return (Continuation<Unit>) (Continuation) anonymousObject;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Each call builds a fresh instance through create, so separate invocations never share
        // the widgets field.
        return ((ThrottleWidgetsUpdateCoroutine) (Object) this.create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object inputData) {
        final List widgets = (List) this.widgets;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; otherwise that value is not used
        // further.
        ResultKt.throwOnFailure(inputData);
        final List widgets2 = CollectionsKt.a0(widgets);
        final MvpPresenter viewPresenter = this.presenter;
        ((MainScreenView) viewPresenter.getViewState()).showBanners(widgets2);
        ((MainScreenView) viewPresenter.getViewState()).showProgress();
        ((MainScreenView) viewPresenter.getViewState()).setButtonEnabled(false);
        // Returns Unit rather than the suspended marker, so the lambda always finishes in a single
        // pass.
        return Unit.INSTANCE;
    }
}
