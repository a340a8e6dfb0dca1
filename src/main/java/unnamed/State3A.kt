/*
 * Holds camera2 3A settings: modes for exposure, focus, white balance and flash, plus metering
 * regions and locks for each; every field defaults to null, so an instance can set only some.
 */
package unnamed

import android.hardware.camera2.params.MeteringRectangle

data class State3A(
    val aeMode: AeModeValue? = null,
    val afMode: AfModeValue? = null,
    val awbMode: AwbModeValue? = null,
    val flashMode: FlashModeValue? = null,
    val aeRegions: List<MeteringRectangle>? = null,
    val afRegions: List<MeteringRectangle>? = null,
    val awbRegions: List<MeteringRectangle>? = null,
    val aeLock: Boolean? = null,
    val afLock: Boolean? = null,
    val awbLock: Boolean? = null
)
