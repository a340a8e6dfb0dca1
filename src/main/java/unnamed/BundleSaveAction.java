/*
 * Deferred action that, when executed, passes the saved Bundle to the store view's applyState; it
 * reports type 1.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BundleSaveAction implements PendingAction {

    public final Bundle arguments;
    public final DeferredLifecycleHost store;

    public BundleSaveAction(DeferredLifecycleHost store, Bundle arguments) {
        this.arguments = arguments;
        // Only the store is null-checked; a null Bundle is accepted and passed on unchanged.
        this.store = Objects.requireNonNull(store);
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void execute() {
        store.view.applyState(arguments);
    }
}
