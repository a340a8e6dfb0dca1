/*
 * Runnable that, when run, passes the holder's scope (read at that moment) and null to
 * CoroutineUtils.cancelScope.
 */
package unnamed;

public final class ScopeCancelRunnable implements Runnable {
    public final ScopeHolder holder;

    public ScopeCancelRunnable(ScopeHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoroutineUtils.cancelScope(this.holder.scope, null);
    }
}
