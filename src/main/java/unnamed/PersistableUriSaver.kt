/*
 * Copies the content of a URL into a content Uri and keeps persistable write access to that Uri
 * only when the copy succeeds. downloadFile takes the permission, runs saveData on the IO
 * dispatcher, and for temp saves shows toasts and notifies the UriListener. On failure it releases
 * the permission again. Errors are reported to the ErrorReporter and returned as Result.Failure
 * rather than thrown.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.withContext
import java.net.URL

class PersistableUriSaver(
    dispatchers: DispatcherProvider,
    private val context: Context,
    private val fileHelper: ErrorReporter,
    private val callback: UriListener,
) : FileDownloader {

    private val scope = dispatchers.io()

    private val contentResolver: ContentResolver = context.contentResolver

    private val toastFunction: (Int) -> Unit = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }

    /**
     * The name argument is the URL that saveData opens.
     */
    override suspend fun downloadFile(name: String, uri: Uri, temp: Boolean, target: String?): Result<Exception, Unit> {
        if (temp) toastFunction(2131951717)
        // Permission is taken before the copy so the Uri stays writable for the copy and after it.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        var error: Exception? = null
        withContext(scope) {
            error = saveData(name, uri)
        }
        if (temp) {
            // For temp saves, one toast comes before the copy and one after. onUriOpened follows
            // success and onUriClosed follows failure.
            toastFunction(if (error != null) 2131951854 else 2131951716)
            if (error == null) callback.onUriOpened(uri) else callback.onUriClosed(uri)
        }
        if (error != null) {
            // On failure the permission taken above is released, so failed Uris are not kept.
            withContext(scope) {
                contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        return error?.let { Result.Failure(it) } ?: Result.Success(Unit)
    }

    /** Copies the file at the url into the uri; the error, if any, is reported and returned. */
    private fun saveData(url: String, uri: Uri): Exception? = try {
        URL(url).openStream().use { input ->
            (contentResolver.openOutputStream(uri) ?: error("no output stream for $uri")).use { input.copyTo(it) }
        }
        null
    } catch (e: Exception) {
        fileHelper.report(e, true)
        e
    }
}
