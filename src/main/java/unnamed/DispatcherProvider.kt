package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers presenters and repositories run on; the object graph gives the app's one.
 */
interface DispatcherProvider {
    fun main(): CoroutineDispatcher

    fun background(): CoroutineDispatcher

    fun io(): CoroutineDispatcher
}
