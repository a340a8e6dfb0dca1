/*
 * Carries the details of a closed camera: why it closed, its retry count and time, how long it
 * spent opening, active and closing, and any exception or error code. Its toString prints every
 * field in declaration order.
 */
package unnamed

data class CameraStateClosed(
    val cameraId: String,
    val cameraClosedReason: CameraClosedReason,
    val cameraRetryCount: Int?,
    val cameraRetryDurationNs: DurationNs?,
    val cameraException: Throwable?,
    val cameraOpenDurationNs: DurationNs?,
    val cameraActiveDurationNs: DurationNs?,
    val cameraClosingDurationNs: DurationNs?,
    val cameraErrorCode: CameraErrorCode?,
) : CameraState() {

    /**
     * Replaces the generated toString only so the id goes through CameraIdFormatter; unset
     * nullable fields still print as null.
     */
    override fun toString(): String {
        return "CameraStateClosed(" +
                "cameraId=${CameraIdFormatter.format(cameraId)}" +
                ", cameraClosedReason=$cameraClosedReason" +
                ", cameraRetryCount=$cameraRetryCount" +
                ", cameraRetryDurationNs=$cameraRetryDurationNs" +
                ", cameraException=$cameraException" +
                ", cameraOpenDurationNs=$cameraOpenDurationNs" +
                ", cameraActiveDurationNs=$cameraActiveDurationNs" +
                ", cameraClosingDurationNs=$cameraClosingDurationNs" +
                ", cameraErrorCode=$cameraErrorCode" +
                ")"
    }
}
