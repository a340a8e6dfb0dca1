/*
 * Holds an optional camera device wrapper and an optional camera state, both null by default.
 */
package unnamed

data class AwaitOpenCameraResult(
    val cameraDeviceWrapper: CameraDeviceWrapper? = null,
    val androidCameraState: CameraState? = null
)
