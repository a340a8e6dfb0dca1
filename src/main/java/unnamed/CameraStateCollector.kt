/*
 * Publishes each collected camera event to the virtual camera state while holding its lock, and
 * first wraps device events in a new connection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CameraStateCollector(
    private val state: VirtualCameraState
) : FlowCollector<CameraEvent> {

    override suspend fun emit(value: CameraEvent) {
        synchronized(state.lock) {
            if (value is CameraEventWithDevice) {
                val connection = CameraConnection(value.handle as CameraDevice)
                // Replaces any connection stored by an earlier event.
                state.connection = connection
                state.publish(CameraEventWithDevice(connection))
            } else {
                state.publish(value)
            }

        }
    }
}
