/*
 * A coroutine body, built as a SuspendLambda, that records in the model's preferences that
 * fullscreen stories have been shown. create makes a fresh instance bound to the same model and
 * the given continuation, and invoke chains create and invokeSuspend. invokeSuspend finishes in a
 * single step without suspending, so the suspended marker it loads is never returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.main.MainModel$registerFullscreenStoriesShow$2", f = "MainModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MarkFullscreenStoriesShownAction extends SuspendLambda implements Function2 {
    public final MainModel model;

    public MarkFullscreenStoriesShownAction(MainModel mainModel, Continuation<? super MarkFullscreenStoriesShownAction> continuation) {
        super(2, (Continuation) continuation);
        this.model = mainModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkFullscreenStoriesShownAction(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkFullscreenStoriesShownAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so nothing is written after a failed
        // resume.
        ResultKt.throwOnFailure(obj);
        // Writes the flag as true each time this body runs, so repeated runs leave the same stored
        // value.
        this.model.preferences.putBoolean("pref_fullscreen_stories_shown", true);
        return Unit.INSTANCE;
    }
}
