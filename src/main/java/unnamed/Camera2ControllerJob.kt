/*
 * Collects the controller's camera state flow and, for every emitted value, sets the controller
 * state to Idle; run suspends for as long as that collection lasts.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class Camera2ControllerJob(private val controller: ActiveFlagOwner) {

    class CameraStateCollector(private val controller: ActiveFlagOwner) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            controller.updateState(CameraState.Status.Idle)
        }
    }

    suspend fun run() {
        controller.cameraStates.getFlowHolder().flow.collect(
            CameraStateCollector(controller)
        )
    }
}
