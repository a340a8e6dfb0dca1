/*
 * Waits for one camera id to be reported available. On construction a task in its own scope
 * collects the availability flow. Each emitted id equal to the monitored one completes every
 * pending signal, which wakes the callers of waitUntilAvailable. close cancels that scope, which
 * ends the collection.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

internal class CameraAvailabilityMonitor(flow: CameraAvailabilityFlow, cameraId: String) : AvailabilityWaiter {
    private val scope = createScope(flow.threadConfig.dispatcher + NoRetryPolicy(flow.cameraConfig))
    private val listeners = CopyOnWriteArrayList<CompletableSignal<Unit>>()

    init {
        scope.startTask {
            flow.availableCameraFlow.collect(AvailabilityCollector(cameraId, this@CameraAvailabilityMonitor))
        }
    }

    override suspend fun waitUntilAvailable(timeoutMillis: Long): Boolean {
        // The signal is registered before waiting, so only emissions that arrive after this call
        // can wake it. It is removed afterwards whether it completed or timed out.
        val signal = ChangeSubject<Unit>().also(listeners::add)

        return awaitWithTimeout(timeoutMillis) {
            signal.await()
        }.also { listeners.remove(signal) } != null
    }

    override fun close() {
        scope.cancelScope(null)
    }

    private class AvailabilityCollector(
        private val cameraId: String,
        private val monitor: CameraAvailabilityMonitor,
    ) : ValueCollector<CameraIdentifier> {
        override suspend fun emit(value: CameraIdentifier) {
            if (value.id == cameraId) {
                Log.d("CXCP", "${CameraIdentifier.describe(value.id)} has become available! Notifying listeners...")
                monitor.listeners.forEach { it.complete(Unit) }
            }
        }
    }
}
