/*
 * Resolves Transport folders and files for media. It uses app-specific external storage when that
 * storage is mounted and falls back to internal storage otherwise. Each call checks the storage
 * state again, so results can differ between calls.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

class TransportPaths(private val context: Context) : FileLocator {
    /**
     * mediaId goes through AppUtils.removeWhitespace, and the resulting name sits inside the
     * Transport folder of the chosen files directory.
     */
    override fun getFile(mediaId: String): File {
        val filesDir = context.filesDir
        val externalFilesDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(null)
        } else {
            filesDir
        }
        return File(externalFilesDir, "Transport${File.separator}${AppUtils.removeWhitespace(mediaId)}")
    }

    /**
     * Same fallback as getFile but on the cache directories, returning the Transport folder
     * itself.
     */
    override fun getCacheDir(): File {
        val cacheDir = context.cacheDir
        val externalCacheDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir
        } else {
            cacheDir
        }
        return File(externalCacheDir, "Transport")
    }

    override fun getFilesDir(): File {
        val filesDir = context.filesDir
        val externalFilesDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(null)
        } else {
            filesDir
        }
        return File(externalFilesDir, "Transport")
    }

    /**
     * Delegates entirely to getTransportFile; no storage-state check happens here.
     */
    override fun resolveFile(dirPath: String, filePath: String, extension: String): File {
        return getTransportFile(context, dirPath, filePath, extension)
    }
}
