/*
 * Reattaches view models' saved-state controllers to a lifecycle and saved-state registry after
 * their owner is recreated. attachSavedState finds the controller stored under a fixed tag in a
 * ScopedResources' closeables and attaches it once. It then schedules recreation right away or
 * registers a DeferredStartObserver. SavedStateRecreator runs this for every entry in an owner's
 * ViewModelStore.
 */
package unnamed

import ru.syredex.android.common.utils.ErrorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandleController
import androidx.savedstate.SavedStateRegistry
import androidx.lifecycle.ViewModelStore

object ViewModelSavedStateHelper {

    @JvmStatic
    fun attachSavedState(
        resources: ScopedResources,
        savedStateRegistry: SavedStateRegistry,
        lifecycle: Lifecycle
    ) {
        val closeables = resources.closeables
        val closeable: AutoCloseable? = if (closeables != null) {
            // The handler map is read under the closeables' own lock.
            synchronized(closeables.lock) {
                closeables.handlers.get("androidx.lifecycle.savedstate.vm.tag")
            }
        } else {
            null
        }
        val controller = closeable as SavedStateHandleController?
        if (controller?.isAttached == false) {
            controller.attachToLifecycle(lifecycle, savedStateRegistry)
            val currentState = lifecycle.currentState
            // INITIALIZED or at least STARTED schedules recreation at once; any other state, such
            // as CREATED, hands the work to a lifecycle observer.
            if (currentState === Lifecycle.State.INITIALIZED || currentState.isAtLeast(Lifecycle.State.STARTED)) {
                savedStateRegistry.scheduleRecreation()
            } else {
                lifecycle.addObserver(DeferredStartObserver(lifecycle, savedStateRegistry))
            }
        }
    }

    class SavedStateRecreator : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateOwner) {
            // A non-ViewModelStoreOwner is reported through ErrorUtils.fail, and the method
            // returns without touching any store.
            if (owner !is ViewModelStoreOwner) {
                ErrorUtils.fail(
                    owner, "Internal error: OnRecreation should be registered only on components" + " that implement ViewModelStoreOwner. " + "Received owner: "
                )
                return
            }
            val viewModelStore: ViewModelStore = owner.viewModelStore
            val savedStateRegistry: SavedStateRegistry = owner.savedStateRegistry
            val map = viewModelStore.map
            // Iterating over a copy of the keys keeps the loop independent of changes to the map
            // during attachment; keys whose value is null are skipped.
            for (key in HashSet(map.keys)) {
                val resources = map.get(key) ?: continue
                attachSavedState(resources, savedStateRegistry, owner.lifecycle)
            }
            // Recreation is scheduled once more whenever the store holds at least one key.
            if (HashSet(map.keys).isNotEmpty()) {
                savedStateRegistry.scheduleRecreation()
            }
        }
    }
}
