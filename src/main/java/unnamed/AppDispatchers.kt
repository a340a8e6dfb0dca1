package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's dispatchers, one instance in the object graph (AppComponent2.dispatchersProvider):
 * the UI thread, the shared pool for CPU work and the pool for blocking I/O.
 */
class AppDispatchers : DispatcherProvider {
    override fun main(): CoroutineDispatcher = Dispatchers.Main

    override fun background(): CoroutineDispatcher = Dispatchers.Default

    override fun io(): CoroutineDispatcher = Dispatchers.IO
}
