package unnamed

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The file side of a web screen (WebviewFilesPresenter): pickers, camera and saving downloads. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface WebviewFilesView : MvpView {

    /** Asks where to save a download named [fileName]. */
    fun openFileCreation(fileName: String, mimeType: String)

    fun closeScreen()

    /** Takes a photo into [photoUri]. */
    fun openCamera(photoUri: Uri)

    /** Asks for the camera first; the photo then goes to [photoUri]. */
    fun requestCameraPermission(photoUri: Uri)

    fun openFileChooser(mimeType: String)

    fun openMediaCapture(mimeType: String)
}
