package unnamed

/**
 * Result object for the opening the camera session.
 */
data class OpenCameraResult(
  val cameraState: CameraState? = null,

  val errorCode: CameraErrorCode? = null,
)
