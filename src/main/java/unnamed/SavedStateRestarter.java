package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Hooks a saved-state registry to its owner's lifecycle, with at most one attachment per instance.
 */
public final class SavedStateRestarter {
    public final SavedStateOwner owner;
    public final OwnerCallback callback;
    public final LongPacking registry;
    public final LinkedHashMap components;
    /**
     * Starts as true when the restarter is built.
     */
    public boolean allowRestore;
    public Bundle savedState;
    public boolean pendingRestore;
    /**
     * Set by the first successful attach. A second call then fails instead of adding another
     * observer.
     */
    public boolean attached;

    public SavedStateRestarter(SavedStateOwner savedStateOwner, OwnerCallback ownerCallback) {
        this.owner = savedStateOwner;
        this.callback = ownerCallback;
        this.registry = new LongPacking();
        this.components = new LinkedHashMap<>();
        this.allowRestore = true;
    }

    /**
     * Must be called while the owner's lifecycle is still INITIALIZED. It invokes the owner
     * callback first, then adds a SavedStateObserver that reacts to later lifecycle events. A
     * later state, or a second call, reaches throwIllegalState instead.
     */
    public final void attach() {
        HasLifecycle owner = this.owner;
        if (owner.getLifecycle().getCurrentState() == ListItemSelector.State.INITIALIZED) {
            if (!attached) {
                callback.invoke();
                SavedStateObserver observer = new SavedStateObserver(this);
                owner.getLifecycle().addObserver(observer);
                attached = true;
                return;
            }
            InstallationsComponentFactory.throwIllegalState("SavedStateRegistry was already attached.");
        } else {
            InstallationsComponentFactory.throwIllegalState("Restarter must be created only during owner's initialization stage");
        }
    }
}
