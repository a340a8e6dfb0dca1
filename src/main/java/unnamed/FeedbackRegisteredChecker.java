/*
 * Coroutine body that reports whether tax feedback was already sent by reading a boolean
 * preference through the manager. invoke makes a fresh instance via create and runs invokeSuspend
 * straight away; that body never suspends and returns a boxed Boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.managers.TaxFeedbackManager$isFeedbackRegistered$2", f = "TaxFeedbackManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FeedbackRegisteredChecker extends SuspendLambda implements Function2 {
    public final TaxFeedbackManager manager;

    public FeedbackRegisteredChecker(TaxFeedbackManager taxFeedbackManager, Continuation continuation) {
        super(2, continuation);
        this.manager = taxFeedbackManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance bound to the given continuation, so no instance state
        // carries over between calls.
        return ((FeedbackRegisteredChecker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedbackRegisteredChecker(this.manager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any preference is read.
        ResultKt.throwOnFailure(obj);
        PreferenceStore2 preferenceStore2 = this.manager.getPreferences();
        // Throws NullPointerException when getPreferences returns null.
        preferenceStore2.getClass();
        // If the key was never written, the result is false.
        return Boolean.valueOf(preferenceStore2.prefs.getBoolean("pref_tax_feedback_sent", false));
    }
}
