/*
 * A coroutine body that writes false under is_first_launch_pref_key in the manager's preferences.
 * invoke builds a fresh instance through create and runs invokeSuspend at once, so each call
 * writes the flag again. The body never suspends and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.AppmetricaDefferedLinkManager$setNotFirstLaunch$2", f = "AppmetricaDefferedLinkManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class NotFirstLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppmetricaDefferedLinkManager manager;

    public NotFirstLaunchCoroutine(AppmetricaDefferedLinkManager manager, Continuation<? super NotFirstLaunchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotFirstLaunchCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object Data, Continuation<?> continuation) {
        // The copy keeps the same manager and takes the new continuation; the first argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new NotFirstLaunchCoroutine(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object Data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the preference is touched.
        ResultKt.throwOnFailure(Data);
        this.manager.getPreferences().putBoolean("is_first_launch_pref_key", false);
        return Unit.INSTANCE;
    }
}
