/*
 * Lets a coroutine disposable handle cancel a Runnable that was posted to the owner's Handler.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackDisposable implements DisposableHandle {
    public final HandlerOwner owner;
    public final Runnable callback;

    public CallbackDisposable(HandlerOwner owner, Runnable runnable) {
        this.owner = owner;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        Runnable runnable = this.callback;
        // removeCallbacks drops every pending post of this same Runnable object; if it has already
        // run or been removed, nothing happens.
        this.owner.handler.removeCallbacks(runnable);
    }
}
