/*
 * Runs cleanup for a render session state: it notifies the optional listener, releases resources
 * when nothing is pending, then clears pending.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {
    public final RenderSession.State state;

    public CleanupRunnable(RenderSession.State state) {
        this.state = state;
    }

    @Override
    public final void run() {
        RenderSession.State state = this.state;
        CleanupListener listener = state.listener;
        if (listener != null) {
            listener.onCleanup();
        }
        // Checked before pending is cleared, so a pending value skips the release.
        if (state.pending == null) {
            state.resources.release();
        }
        state.pending = null;
    }
}
