package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The scope helpers under the names the decompiled callers use; each runs the coroutine library's
 * own (CoroutineScope(context), isActive, cancel, coroutineScope).
 */
public final class CoroutineUtils {
    public static final CoroutineScope createScope(CoroutineContext context) {
        // A Job is added when the context has none, so the scope can always be cancelled.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static final boolean isScopeActive(CoroutineScope scope) {
        // A scope without a Job counts as active.
        return CoroutineScopeKt.isActive(scope);
    }

    public static final void cancelScope(CoroutineScope scope, CancellationException cause) {
        // Without a Job there is nothing to cancel, so this reports a failure instead of silently
        // returning.
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static final <R> Object runScoped(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        // The block runs inside the caller's context.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
