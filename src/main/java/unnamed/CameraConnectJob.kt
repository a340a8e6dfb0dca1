package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Sequentially send [CameraEvent] values to [VirtualCameraState].
 */
class CameraConnectJob(
    private val stateFlow: Flow<CameraEvent>,
    private val state: VirtualCameraState
) {

    /**
     * Collect events and publish them to the virtual camera state.
     */
    suspend fun connect() {
        // Returns only when the flow completes; events are applied one at a time.
        stateFlow.collect(CameraStateCollector(state))
    }
}
