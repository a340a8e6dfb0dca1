package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide scopes App.onCreate starts its background work in: ioScope for disk and network,
 * backgroundScope for CPU work. SupervisorJob, so one failed job does not cancel the others.
 */
class AppScopes(dispatcherProvider: DispatcherProvider) {
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io())
    val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.background())
}
