/*
 * Coroutine body that reports whether the terms of use were accepted by reading a stored boolean
 * preference, defaulting to false when it was never written. It completes in one step without
 * suspending, and invoke builds a fresh instance through create and runs it at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.utils.TermsOfUseManager$isAccepted$isTermsOfUseAccepted$1", f = "TermsOfUseManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TermsOfUseAcceptedCoroutine extends SuspendLambda implements Function2 {
    public final ReviewAvailabilityChecker manager;

    public TermsOfUseAcceptedCoroutine(ReviewAvailabilityChecker override, Continuation<? super TermsOfUseAcceptedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = override;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance for each start keeps each run's continuation separate while sharing the
        // same manager.
        return (Continuation<Unit>) (Continuation) new TermsOfUseAcceptedCoroutine(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TermsOfUseAcceptedCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; a success value is ignored.
        ResultKt.throwOnFailure(obj);
        return this.manager.userRepository.preferences.getBoolean("pref_terms_of_use_is_accepted", false);
    }
}
