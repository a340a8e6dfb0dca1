/*
 * Coroutine body that records that the finances badge has been shown by writing true to the
 * model's "pref_finances_badge_shown" preference.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "", f = "MainModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MarkBadgeShownAction extends SuspendLambda implements Function2 {
    public final MainModel model;

    public MarkBadgeShownAction(MainModel mainModel, Continuation<? super MarkBadgeShownAction> continuation) {
        super(2, (Continuation) continuation);
        this.model = mainModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same model and to the given continuation.
        return (Continuation<Unit>) (Continuation) new MarkBadgeShownAction(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit; since it never suspends, the call returns Unit.
        return ((MarkBadgeShownAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the preference is written only
        // on a normal start.
        ResultKt.throwOnFailure(obj);
        this.model.preferences.putBoolean("pref_finances_badge_shown", true);
        return Unit.INSTANCE;
    }
}
