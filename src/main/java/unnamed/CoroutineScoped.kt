package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * An owner that keeps one coroutine scope and closes it when it is destroyed.
 */
interface CoroutineScoped {
    val coroutineContext: CoroutineContext

    val job: Any?

    /** Keeps newJob unless a job is already kept; returns the one kept. */
    fun registerJob(newJob: LifecycleJob): Any
}

/**
 * The owner's scope; closing it cancels every coroutine started in it.
 */
class LifecycleJob(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}

/**
 * Made on first use with a SupervisorJob, so one failed child does not cancel the others.
 */
val CoroutineScoped.viewModelScope: CoroutineScope
    get() = (job as? CoroutineScope) ?: registerJob(LifecycleJob(SupervisorJob() + coroutineContext)) as CoroutineScope
