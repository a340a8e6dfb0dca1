/*
 * Applies a new store, key, saver, value and inputs to a StateHolder; if the store or key changed
 * while an entry exists, that entry is cancelled, cleared and registered again.
 */
package unnamed

class StateUpdater(
    private val state: StateHolder,
    private val source: StateSaver,
    private val newStatus: KeyValueStore,
    private val key: String,
    private val newValue: Any?,
    private val args: Array<out Any?>?
) : () -> Unit {

    override fun invoke() {
        // Compared by identity, so an equal but different store instance still counts as changed.
        val statusChanged = state.store !== newStatus
        if (statusChanged) state.store = newStatus

        val pathChanged = state.key != key
        if (pathChanged) state.key = key
        val pathChangedOrStatusChanged = statusChanged || pathChanged

        state.saver = source
        state.value = newValue
        state.inputs = args

        val subscription = state.entry
        if (subscription != null && pathChangedOrStatusChanged) {
            subscription.cancel()
            state.entry = null
            state.register()
        }
    }
}
