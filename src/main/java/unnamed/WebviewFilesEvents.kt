package unnamed

import android.net.Uri

/** What a web screen reports to WebviewFilesPresenter: downloads, file choosers and back. */
interface WebviewFilesEvents {

    /** The place picked to save the requested download; null when the picker was cancelled. */
    fun onFileSelectedForDownloading(uri: Uri?)

    fun onDownloadRequested(url: String, contentDisposition: String, mimeType: String)

    fun onBackClick()

    fun onFileChooserRequested(mimeType: String, isFileChooserMode: Boolean, isCaptureEnabled: Boolean)
}
