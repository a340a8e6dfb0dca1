/*
 * Adapts a lazily obtained CapturePipelineImpl to CapturePipeline by handing it torch values,
 * request creation and request processing. processRequests first decides, from the incoming
 * requests and the current torch mode, whether the torch must be restored. It then processes the
 * requests and, if needed, launches resetTorchBlock with the results in the config scope.
 */
package unnamed

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import kotlinx.coroutines.launch

internal class CameraRequestController(
    qe: PresenterProvider3,
    private val torchState: TypedBase<CapturePipelineImpl>,
    private val config: ScopedExecutorHub,
    private val settings: SettingsHolder
) : CapturePipeline {
    /**
     * Lazy, so qe.supportsTorch() is queried once, on first use.
     */
    private val isTorchEnabled: Boolean by lazy { qe.supportsTorch() }

    private val requestBuilder: CapturePipelineImpl by lazy { torchState.get() }

    override fun setTorchValue(value: Int) {
        requestBuilder.torchValue = value
    }

    override fun createRequest(captureMode: Int, flashMode: Int): PipelineRequest {
        return PipelineRequest(requestBuilder, captureMode, flashMode)
    }

    override suspend fun processRequests(
        requests: List<RequestConfig>,
        captureMode: Int,
        captureConfig: CaptureConfig,
        flashMode: Int,
        flashType: Int,
        template: Int
    ): List<RequestConfig> {

        // The torch has to be restored afterwards when any request resolves to state 2
        // while the torch mode is 1.
        val shouldResetTorchAfterDone = requests.isNotEmpty() && requests.any { frame ->
            val torchEnabled = isTorchEnabled
            // Example: captureMode 1 with frame.state -1 gives 2, which counts; captureMode 3
            // without torch support gives 4, so that frame never counts, whatever its own state.
            val state: Int =
                when {
                    captureMode == 3 && !torchEnabled -> 4
                    frame.state == -1 || frame.state == 5 -> 2
                    else -> -1
                }
            (if (state != -1) state else frame.state) == 2
        } && settings.torchMode.current() == 1

        val results = requestBuilder.process(
            requests,
            captureMode,
            captureConfig,
            flashMode,
            flashType,
            template
        )
        if (shouldResetTorchAfterDone) {
            // Launched, not awaited, so results return before resetTorchBlock finishes.
            config.scope.launch {
                resetTorchBlock(results)
            }
        }
        return results
    }

    companion object {
        private val hasTorchQuirk =
            AllHolder.getAll()[TorchIsClosedAfterImageCapturingQuirk::class.java] != null
    }
}
