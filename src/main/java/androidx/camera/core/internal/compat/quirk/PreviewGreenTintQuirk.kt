package androidx.camera.core.internal.compat.quirk

import android.annotation.SuppressLint
import android.os.Build
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType

/**
 * Green tint is shown on preview of the Motorola Moto E20 when Preview and VideoCapture use cases
 * are bound together on camera "0".
 */
@SuppressLint("CameraXQuirksClassDetector")
object PreviewGreenTintQuirk : Quirk {

    private fun isMotorolaMotoE20(): Boolean = Build.BRAND.equals("motorola", ignoreCase = true) &&
        Build.MODEL.equals("moto e20", ignoreCase = true)

    @JvmStatic
    fun isDeviceAffected(): Boolean = isMotorolaMotoE20()

    /**
     * Returns whether the green tint workaround should be applied.
     *
     * @param cameraId the camera id to check whether there is preview and video combination.
     * @param appUseCases the use cases to check whether there is preview and video combination.
     */
    @JvmStatic
    fun shouldApplyGreenTintWorkaround(
        cameraId: String,
        appUseCases: Collection<UseCase?>,
    ): Boolean = isMotorolaMotoE20() &&
        isPreviewAndVideoCombo(cameraId, appUseCases)

    /**
     * Matches only when exactly two use cases are bound to camera "0", one a Preview and one whose
     * config has a VIDEO_CAPTURE capture type. A third use case of any kind prevents the match.
     */
    private fun isPreviewAndVideoCombo(
        cameraId: String,
        appUseCases: Collection<UseCase?>,
    ): Boolean = cameraId == "0" && appUseCases.size == 2 && appUseCases.any { it is Preview } &&
        appUseCases.any {
            it!!.currentConfig.run {
                // The option is checked before captureType is read, so a config without a capture
                // type does not match.
                containsOption(UseCaseConfig.OPTION_CAPTURE_TYPE) &&
                    captureType == CaptureType.VIDEO_CAPTURE
            }
        }
}
