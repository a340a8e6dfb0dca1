package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import ru.syredex.android.common.app.App

/**
 * An action which prepares a loaded photo for sharing.
 *
 *
 * It compresses the photo's bitmap to JPEG and writes it to the cache directory.
 *
 * @param fragment a reference to a fragment
 * @param photo the loaded photo in a wrapper class
 * @param photoUrl url of the photo; its last path segment is used as the file name
 */
internal class PrepareFileForSharingAction(
    private val fragment: PhotoFragment,
    private val photo: PhotoLoadResult,
    private val photoUrl: String
) {

    suspend fun execute() {
        // The work runs on the IO dispatcher. The result is null if the drawable is not a
        // BitmapDrawable, the context is gone, the directory cannot be made or the write fails.
        val fileForSharing = withContext(App.appComponent.dispatchers().io()) {
            val drawable = fragment.context?.resources?.let { photo.image.toDrawable(it) }
            val fileName = (drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                val path: String = Uri.parse(photoUrl).pathSegments.last()

                val targetDir = fragment.context?.let {
                    // External cache is preferred, with a fallback to internal cache when it is
                    // unavailable.
                    val cacheDir = it.externalCacheDir ?: it.cacheDir
                    val outputDir = File(cacheDir, "Images")

                    // mkdirs returns false for a directory that already exists, so exists() covers
                    // that case.
                    if (outputDir.mkdirs() || outputDir.exists()) {
                        outputDir.absolutePath
                    } else {
                        null
                    }
                }

                targetDir?.let {
                    val fileDst = File(it, path)

                    try {
                        FileOutputStream(fileDst).use { out ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                        }

                        return@let fileDst
                    } catch (e: Exception) {
                        // The failure is logged and not rethrown, so the result is null.
                        App.appComponent.errorLogger().log(e, true)
                    }
                    null
                }
            }

            return@withContext fileName
        }

        // The fragment may have been detached during the IO work, so sharing is posted to the main
        // handler only while it is still added.
        if (fileForSharing != null && fragment.isAdded) {
            with(fragment) {
                mainHandler.post(SharePhotoRunnable(fragment, photoUrl, fileForSharing))
            }
        }
    }
}
