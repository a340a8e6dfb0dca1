/*
 * Presents the webview's download and upload flows. A download request stores its URL, builds a
 * safe file name and asks the view to open file creation; the Uri the view then returns starts a
 * repository download on presenterScope with that stored URL, so onDownloadRequested must run
 * before onFileSelectedForDownloading. An image file-chooser request tries to create a temporary
 * jpg in a cache directory and expose it through FileProvider, opening the camera or requesting
 * camera permission with that Uri. Any other request opens media capture or the plain chooser.
 */
package ru.syredex.android.webview.files

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DateFormatter as DateFormatting
import unnamed.DispatcherProvider
import unnamed.FileDownloader
import unnamed.WebviewFilesEvents
import unnamed.WebviewFilesView
import unnamed.makeFileNameSafe
import moxy.presenterScope

class WebviewFilesPresenter(
        dependencies: DispatcherProvider,
        private val repository: FileDownloader,
        private val app: App,
) : BaseCoroutinePresenter<WebviewFilesView>(dependencies), WebviewFilesEvents {

    /**
     * Set by onDownloadRequested so a later chooser result knows what to download. If no download
     * was requested first, or the chooser gave no place, a selected file is ignored.
     */
    private var url: String? = null

    /**
     * Runs the download only when both the chosen target and a previously stored url exist;
     * otherwise nothing happens.
     */
    override fun onFileSelectedForDownloading(uri: Uri?) {
        val target = uri ?: return
        url?.let { url ->
            presenterScope.launch {
                repository.downloadFile(url, target, true, null)
            }
        }
    }

    override fun onDownloadRequested(
            url: String,
            contentDisposition: String,
            mimeType: String,
    ) {
        this.url = url
        // This guess is kept whenever the header carries no UTF-8'' marker.
        var fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        // Example: for attachment; filename*=UTF-8''my%20doc.pdf; size=5, the chain yields
        // my%20doc.pdf, which decodes to my doc.pdf; a blank result falls back to the current date
        // as dd-MM-yyyy.
        if (contentDisposition.contains("UTF-8''")) {
            // The encoded file name follows the UTF-8'' marker
            fileName = Uri.decode(contentDisposition.substringAfter("UTF-8''").substringBefore(';').trim().trim('"'))
                    .takeIf { it.isNotBlank() }
                    ?: DateFormatting.format(System.currentTimeMillis(), "dd-MM-yyyy")
        }

        // Both the guessed and the decoded names are sanitized here before reaching the view.
        fileName = fileName.makeFileNameSafe()

        viewState.openFileCreation(fileName, mimeType)
    }

    override fun onBackClick() {
        viewState.closeScreen()
    }

    override fun onFileChooserRequested(
            mimeType: String,
            isFileChooserMode: Boolean,
            isCaptureEnabled: Boolean,
    ) {
        when {
            mimeType == "image/*" && isFileChooserMode -> {
                val context = app as Context
                var photoFile: File? = null
                try {
                    var mediaStorageDir = context.cacheDir
                    // When external storage is mounted, the external cache directory replaces the
                    // internal cache.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        mediaStorageDir = context.externalCacheDir
                    }
                    mediaStorageDir = File(mediaStorageDir, "Images")
                    // The Images subdirectory is created first because createTempFile writes into
                    // it.
                    if (mediaStorageDir?.exists() == false) {
                        mediaStorageDir.mkdirs()
                    }
                    // If this throws, photoFile stays null, and the request falls back to the
                    // plain file chooser.
                    photoFile = File.createTempFile(UUID.randomUUID().toString(), ".jpg", mediaStorageDir) // unique name
                } catch (e: IOException) {
                    // Error occurred while creating the File
                }
                var photoURI: Uri? = null
                if (photoFile != null) {
                    // The content Uri uses the package name plus .fileProvider as its authority.
                    photoURI = FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName + ".fileProvider",
                            photoFile,
                    )
                }

                if (photoURI != null) {
                    // The granted and not-granted branches both receive the same photoURI.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED
                    ) {
                        viewState.openCamera(photoURI)
                    } else {
                        viewState.requestCameraPermission(photoURI)
                    }
                } else {
                    viewState.openFileChooser(mimeType)
                }
            }
            isCaptureEnabled -> {
                viewState.openMediaCapture(mimeType)
            }
            else -> {
                viewState.openFileChooser(mimeType)
            }
        }
    }
}
