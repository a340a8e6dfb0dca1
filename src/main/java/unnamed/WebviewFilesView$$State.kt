/*
 * Turns the calls made on WebviewFilesView into Moxy commands for the attached views. Each of the
 * six commands uses the one-execution strategy held in once, so none is kept for replay after it
 * runs.
 */
package unnamed

import android.net.Uri
import moxy.viewstate.strategy.OneExecutionStateStrategy

/** The Moxy view state of WebviewFilesView: every command runs once, as the view declares. */
class `WebviewFilesView$$State` : CommandViewState<WebviewFilesView>(), WebviewFilesView {
    /**
     * This one strategy class is shared by every command below.
     */
    private val once = OneExecutionStateStrategy::class.java

    /**
     * The string is the command's tag, and the lambda forwards the same arguments to the view's
     * own method.
     */
    override fun openFileCreation(fileName: String, mimeType: String) =
        command("openFileCreation", once) { it.openFileCreation(fileName, mimeType) }

    override fun closeScreen() = command("closeScreen", once) { it.closeScreen() }

    override fun openCamera(photoUri: Uri) = command("openCamera", once) { it.openCamera(photoUri) }

    override fun requestCameraPermission(photoUri: Uri) =
        command("requestCameraPermission", once) { it.requestCameraPermission(photoUri) }

    override fun openFileChooser(mimeType: String) = command("openFileChooser", once) { it.openFileChooser(mimeType) }

    override fun openMediaCapture(mimeType: String) = command("openMediaCapture", once) { it.openMediaCapture(mimeType) }
}
