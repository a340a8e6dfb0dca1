/*
 * Keeps a zero-filled IntArray of the given size in state, and collectState forwards collectors to
 * it.
 */
package unnamed

class IntArrayStore(size: Int) {

    val state: StateHolder<IntArray> = state(IntArray(size))

    suspend fun collectState(collector: StateCollector) {
        state.collect(collector)
    }

}
