/*
 * Declares the scanner screen's view commands and a Moxy view state that passes each one on
 * through command, tagged with the method's name. Two of them, setLoadingState and
 * setControlsEnabled, use AddToEndSingleStrategy. All the others use OneExecutionStateStrategy, so
 * scan, camera, picker, permission, captcha and dialog commands are not repeated for a view that
 * attaches later.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The UIN/QR scanner screen (PayByUinQrScanFragment): the camera and decoding, the file and image
 * pickers, the permission and play-services prompts, the captcha and the controls.
 */
interface PayByUinQrScanView : MvpView {
    fun checkPlayServices()

    fun showErrorDialog()

    fun startScanning()

    fun stopScanning()

    fun pauseScanning()

    fun finishScanning()

    fun setLoadingState(isLoading: Boolean)

    fun startCamera()

    fun showCaptcha(args: UrlArgs, requestKey: String)

    fun setControlsEnabled(isLoading: Boolean)

    fun pickMedia()

    fun pickImage()

    fun pickFile()

    fun retryCameraPermission()

    fun requestCameraPermission()
}

/**
 * The Moxy view state of [PayByUinQrScanView]: the loading and controls states are kept for a new
 * view; every other command runs once.
 */
class PayByUinQrScanViewState : CommandViewState<PayByUinQrScanView>(), PayByUinQrScanView {
    /**
     * With Moxy's OneExecutionStateStrategy, a command reaches only the views attached at that
     * moment and is then dropped. A recreated screen therefore does not reopen a dialog or restart
     * the camera.
     */
    private val once = OneExecutionStateStrategy::class.java
    /**
     * AddToEndSingleStrategy keeps only the latest command for each tag. A view that attaches
     * later thus receives the current loading and controls state.
     */
    private val single = AddToEndSingleStrategy::class.java

    override fun checkPlayServices() = command("checkPlayServices", once) { it.checkPlayServices() }

    override fun showErrorDialog() = command("showErrorDialog", once) { it.showErrorDialog() }

    override fun startScanning() = command("startScanning", once) { it.startScanning() }

    override fun stopScanning() = command("stopScanning", once) { it.stopScanning() }

    override fun pauseScanning() = command("pauseScanning", once) { it.pauseScanning() }

    override fun finishScanning() = command("finishScanning", once) { it.finishScanning() }

    /**
     * Each command is tagged with its own method name, so loading and controls states are stored
     * separately and each replays only its last value.
     */
    override fun setLoadingState(isLoading: Boolean) = command("setLoadingState", single) { it.setLoadingState(isLoading) }

    override fun startCamera() = command("startCamera", once) { it.startCamera() }

    override fun showCaptcha(args: UrlArgs, requestKey: String) = command("showCaptcha", once) { it.showCaptcha(args, requestKey) }

    override fun setControlsEnabled(isLoading: Boolean) = command("setControlsEnabled", single) { it.setControlsEnabled(isLoading) }

    override fun pickMedia() = command("pickMedia", once) { it.pickMedia() }

    override fun pickImage() = command("pickImage", once) { it.pickImage() }

    override fun pickFile() = command("pickFile", once) { it.pickFile() }

    override fun retryCameraPermission() = command("retryCameraPermission", once) { it.retryCameraPermission() }

    override fun requestCameraPermission() = command("requestCameraPermission", once) { it.requestCameraPermission() }
}
