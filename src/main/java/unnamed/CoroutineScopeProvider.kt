package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope (the object graph keeps one): work launched in it outlives screens.
 * A SupervisorJob, so one failed task does not cancel the others.
 */
class CoroutineScopeProvider(dispatcherProvider: DispatcherProvider) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.background())
}
