/*
 * Saved-state provider that merges state restored from the owning registry with the state of each
 * handle in the lazily built MapStore. restoreState consumes the registry's bundle under the
 * SavedStateHandlesProvider key once, combining it with any earlier restored bundle. saveState
 * copies that bundle, adds each handle's non-empty bundle under its key, and clears the restored
 * flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryImpl implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateRegistry owner;
    /**
     * This flag guards restoreState so the registry bundle is consumed only once until the next
     * saveState resets it.
     */
    public boolean isRestored;
    public final LazyValue components;
    public Bundle restoredState;

    public SavedStateRegistryImpl(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        savedStateRegistry.getClass();
        this.owner = savedStateRegistry;
        this.components = LazyFactory2.synchronizedLazy(new IndexedSupplier(1, viewModelStoreOwner));
    }

    @Override // unnamed.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        MapStore mapStore;
        EmptyMaps.INSTANCE.getClass();
        Bundle build = BundleFactory.bundleOf(new Pair[0]);
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            // Restored entries are copied first, so a handle's fresh bundle with the same key
            // replaces the older one.
            build.putAll(bundle);
        }
        mapStore = (MapStore) this.components.getValue();
        for (Map.Entry entry : (Set<Map.Entry>) mapStore.entries.entrySet()) {
            String str = (String) entry.getKey();
            Bundle saved = ((SessionHolder) entry.getValue()).delegate.stateProvider.saveState();
            // Empty bundles are left out, so a key with nothing new to save keeps whatever
            // restored entry it had.
            if (!saved.isEmpty()) {
                str.getClass();
                build.putBundle(str, saved);
            }
        }
        this.isRestored = false;
        return build;
    }

    public final void restoreState() {
        MapStore mapStore;
        if (!this.isRestored) {
            Bundle consumed = this.owner.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            EmptyMaps.INSTANCE.getClass();
            Bundle build = BundleFactory.bundleOf(new Pair[0]);
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                build.putAll(bundle);
            }
            // Consumed entries are added after the earlier ones, so for a duplicate key the
            // registry's value wins.
            if (consumed != null) {
                build.putAll(consumed);
            }
            this.restoredState = build;
            this.isRestored = true;
            mapStore = (MapStore) this.components.getValue();
        }
    }
}
