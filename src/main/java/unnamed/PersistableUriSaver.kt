package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.withContext

class PersistableUriSaver(
    dispatchers: DispatcherProvider,
    private val context: Context,
    private val fileHelper: ErrorReporter,
    private val callback: UriListener,
) : FileUploader {

    private val scope = dispatchers.dispatcher()

    private val contentResolver: ContentResolver = context.contentResolver

    private val toastFunction: (Int) -> Unit = context::toast

    /**
     * Holds write permission on the uri while saving. On failure the permission is released, so no
     * grant stays for a file that was not written.
     */
    override suspend fun saveFile(name: String, uri: Uri, temp: Boolean, target: UploadTarget): CallResult<Unit> {
        // Toasts and the open/close callback happen only for temp saves.
        if (temp) toastFunction(2131951717)
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        var error: Exception? = null
        withContext(scope) {
            error = fileHelper.saveData(target, name, uri)
        }
        if (temp) {
            toastFunction(if (error != null) 2131951854 else 2131951716)
            if (error == null) callback.onUriOpened(uri) else callback.onUriClosed(uri)
        }
        if (error != null) {
            withContext(scope) {
                contentResolver.releasePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        // The save error becomes Failure; no error means Success.
        return error?.let { CallResult.Failure(it) } ?: CallResult.Success(Unit)
    }
}
