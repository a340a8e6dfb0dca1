/*
 * Holds resumption state for a suspending accept call. It saves the resumed value and re-enters
 * accept with itself, so accept can continue from the stored label.
 */
package unnamed;

@ContinuationDebugInfo(
        c = "ru.syredex.android.common.utils.TermsOfUseManager",
        f = "TermsOfUseManager.kt",
        l = {23, 23},
        m = "accept",
        v = 2
)
public final class TermsOfUseAcceptContinuation extends SuspendContinuation {

    public Object result;
    public final TermsOfUseManager manager;
    public int label;

    public TermsOfUseAcceptContinuation(TermsOfUseManager manager, SuspendContinuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, following the usual Kotlin
        // coroutine pattern, so accept can tell a re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return manager.accept(this);
    }
}
