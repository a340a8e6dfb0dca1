/*
 * Coroutine body that reads the stored first-launch deeplink from the manager's preferences and
 * returns it, or an empty string when nothing is found. invoke builds a fresh copy through create
 * and runs it at once with Unit. The body has no suspension points, so it finishes in a single
 * call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.AppmetricaDefferedLinkManager$getDeeplink$2", f = "AppmetricaDefferedLinkManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FirstLaunchDeeplinkFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final AppmetricaDefferedLinkManager manager;

    public FirstLaunchDeeplinkFetch(AppmetricaDefferedLinkManager manager, Continuation<? super FirstLaunchDeeplinkFetch> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((FirstLaunchDeeplinkFetch) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstLaunchDeeplinkFetch(manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String deeplink;
        // Rethrows if the coroutine was resumed with a failure, before any preference is read.
        ResultKt.throwOnFailure(obj);
        deeplink = this.manager.getPreferences().getString("first_launch_deeplink", "");
        // The null check guarantees callers a non-null string; a missing key already yields the
        // empty default.
        return deeplink == null ? "" : deeplink;
    }
}
