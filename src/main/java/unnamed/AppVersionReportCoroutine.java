/*
 * Runs as a coroutine body that records an app version change in preferences. It stores the
 * version passed in as the previous one and a fixed string as the current one, then finishes
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "ru.syredex.android.splash.usecases.RegisterUseCase$reportAppVersionChange$2", f = "RegisterUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AppVersionReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartupSync registerUseCase;
    public final String previousVersion;

    // Arity 2 matches invoke's (scope, continuation) pair; the captured use case and version are
    // reused by create.
    public AppVersionReportCoroutine(StartupSync registerUseCase, String previousVersion, Continuation continuation) {
        super(2, continuation);
        this.registerUseCase = registerUseCase;
        this.previousVersion = previousVersion;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call builds a fresh instance with the same captured values, so every launch starts
        // from its own state.
        return (Continuation<Unit>) (Continuation) new AppVersionReportCoroutine(this.registerUseCase, this.previousVersion, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppVersionReportCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any preference is written.
        ResultKt.throwOnFailure(result);
        Preferences preferences = this.registerUseCase.getLogger();
        // Both writes go through the object returned by getLogger; the previous value comes from
        // the caller and the current one is the literal on the next line.
        preferences.writeString("pref_app_previous_version", this.previousVersion);
        preferences.writeString("pref_app_version", "3.97.1");
        return Unit.INSTANCE;
    }
}
