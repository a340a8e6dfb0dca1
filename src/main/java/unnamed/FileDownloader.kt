package unnamed

import android.net.Uri

/** Saves a web view's file (by its url) into a uri the user picked; temp saves tell the user. */
interface FileDownloader {
    suspend fun downloadFile(name: String, uri: Uri, temp: Boolean, target: String?): Result<Exception, Unit>
}
