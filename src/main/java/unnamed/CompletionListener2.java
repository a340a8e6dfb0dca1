/*
 * Bridges a dialog listener to a deferred value, completing it with Kotlin's Unit when the dialog
 * reports completion.
 */
package unnamed;

import kotlin.Unit;

public final class CompletionListener2 implements Dialogs.Listener {
    public final DeferredValue callback;

    @Override
    public final void onComplete() {
        this.callback.complete(Unit.INSTANCE);
    }

    public CompletionListener2(DeferredValue callback) {
        this.callback = callback;
    }

}
