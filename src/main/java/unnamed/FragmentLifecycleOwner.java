/*
 * Gives a fragment its own lifecycle, saved-state registry and view-model store, all created
 * lazily on first access. The three owner getters call ensureInitialized first.
 * handleLifecycleEvent and getDefaultViewModelCreationExtras don't, so handleLifecycleEvent needs
 * a getter to have run already, or lifecycleRegistry is still null. The extras hold what a
 * view-model factory needs: the application, the fragment as registry owner, this object as store
 * owner and the fragment's arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;

public final class FragmentLifecycleOwner implements ViewModelExtrasOwner, SavedStateOwner, ViewModelStoreHolder {
    public final CloseableRegistry2 viewModelStore;
    public final FragmentRunnable initializer;
    public final androidx.fragment.app.f fragment;
    /**
     * Both fields stay null until ensureInitialized runs.
     */
    public LifecycleStateRegistry lifecycleRegistry = null;
    public SavedStateController savedStateRegistryController = null;

    public FragmentLifecycleOwner(androidx.fragment.app.f fragment, CloseableRegistry2 viewModelStore, FragmentRunnable initializer) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    public final void handleLifecycleEvent(ListItemSelector.Event event) {
        this.lifecycleRegistry.handleEvent(event);
    }

    public final void ensureInitialized() {
        // The registry is assigned first, so if the initializer calls back into a getter, it sees
        // a non-null registry and this block does not run again.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleStateRegistry(this);
            SavedStateRegistryImpl2 savedStateRegistryImpl = new SavedStateRegistryImpl2(this, new SavedStateRecreator(this));
            this.savedStateRegistryController = new SavedStateController(savedStateRegistryImpl);
            // attach runs before the initializer, so the saved-state registry is ready when the
            // initializer's code uses it.
            savedStateRegistryImpl.attach();
            this.initializer.run();
        }
    }

    @Override
    public final ViewModelExtras getDefaultViewModelCreationExtras() {
        androidx.fragment.app.f fragment = this.fragment;
        Application application = null;
        // Walks the ContextWrapper chain from the application context until it finds an
        // Application. If none is found, the extras leave out the application key.
        for (Context applicationContext = fragment.requireContext().getApplicationContext(); applicationContext instanceof ContextWrapper; applicationContext = ((ContextWrapper) applicationContext).getBaseContext()) {
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
        }
        ViewModelExtras extras = new MutableViewModelExtras((Object) null);
        Map map = extras.map;
        if (application != null) {
            map.put(ViewModelFactories.Keys.APPLICATION_KEY, application);
        }
        map.put(SavedStateKeys.REGISTRY_OWNER_KEY, fragment);
        map.put(SavedStateKeys.STORE_OWNER_KEY, this);
        // Arguments are added only when present, so a fragment without arguments yields no
        // ARGS_KEY entry.
        if (fragment.getArguments() != null) {
            map.put(SavedStateKeys.ARGS_KEY, fragment.getArguments());
        }
        return extras;
    }

    @Override
    public final ListItemSelector getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateStore getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateRegistryController.registry;
    }

    @Override
    public final CloseableRegistry2 getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
