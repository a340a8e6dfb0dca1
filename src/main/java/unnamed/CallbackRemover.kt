/*
 * Forwards accepted values to the wrapped listener, and unregister swaps fsa.h for a copy without
 * it while holding fsa.c's lock.
 */
package unnamed

class CallbackRemover<T>(
    private val listener: ReturningFunction<out T>
) :  r72<T> {

    override fun accept(t: T) {
        (listener as i82<T>)(t)
    }

    fun unregister() {
        synchronized(fsa.c) {
            val prevListeners = fsa.h
            val newListeners = ArrayList(prevListeners)
            newListeners.remove(listener)
            fsa.h = newListeners
        }
    }
}
