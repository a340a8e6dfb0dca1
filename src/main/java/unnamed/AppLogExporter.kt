package unnamed

import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import unnamed.EncryptionMethod
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.LogDatabase
import java.io.File
import kotlinx.coroutines.withContext

class AppLogExporter(
    private val app: App,
    private val logDatabase: LogDatabase,
    private val fileInfoProvider: FileInfoProvider,
    private val dispatchers: DispatcherProvider,
    private val appScope: AppScope
) {

    suspend fun prepareLogs(): Pair<File, Int> {
        val userId = fileInfoProvider.get().id
        // Each withContext suspends until its copy returns, so both copies finish before zipping
        // starts.
        withContext(dispatchers.io()) { copyDb(app, "syredex.db") }
        withContext(dispatchers.io()) { copyDb(app, "log.db") }
        val zipFile = zipLogsUnderLimit(userId)
        return zipFile
    }

    // Rebuilds the archive with smaller limits while it is larger than MAX_FILE_SIZE
    suspend fun zipLogsUnderLimit(userId: Int): Pair<File, Int> {
        var zipFile = withContext(dispatchers.io()) { zipAppLogs(userId) to userId }
        // Tries the full archive, then 1000, 500 and 300; the last attempt is returned even if
        // still over the limit.
        if (zipFile.first.length() > MAX_FILE_SIZE) {
            zipFile = withContext(dispatchers.io()) { zipAppLogsWithLevel(app, 1000, userId) to userId }
            if (zipFile.first.length() > MAX_FILE_SIZE) {
                zipFile = withContext(dispatchers.io()) { zipAppLogsWithLevel(app, 500, userId) to userId }
                if (zipFile.first.length() > MAX_FILE_SIZE) {
                    zipFile = withContext(dispatchers.io()) { zipAppLogsWithLevel(app, 300, userId) to userId }
                }
            }
        }
        return zipFile
    }

    // Packs the existing app databases into an AES-encrypted zip in the cache "Logs" folder
    private fun zipAppLogs(userId: Int): File {
        val dbFile = app.getDatabasePath("syredex.db")?.takeIf { it.exists() }
        val logFile = app.getDatabasePath("log.db")?.takeIf { it.exists() }
        // Falls back to internal cache when there is no first external cache directory.
        val cacheDir = app.externalCacheDirs.firstOrNull() ?: app.cacheDir
        val zipDir = File(cacheDir, "Logs")
        // mkdirs returns false for an existing folder, so exists() keeps that case valid.
        val zipPath = if (zipDir.mkdirs() || zipDir.exists()) zipDir.absolutePath else null
        val zipFile = File(zipPath, "${userId}_app_logs.zip")
        val password = "<zip-password>".toCharArray()
        val files = listOfNotNull(dbFile, logFile)
        // With neither database present, the zip is never written; the caller then sees length() 0
        // and skips the retries.
        if (files.isEmpty()) {
            return zipFile
        }
        // Closing via use finishes the archive; entries are nested in a per-user folder, e.g. user
        // 42 gives "42_app_logs/log.db".
        ZipOutputStream(zipFile.outputStream(), password).use { zipOut ->
            for (file in files) {
                file.inputStream().use { input ->
                    val params = ZipParameters()
                    params.fileNameInZip = "${userId}_app_logs/${file.name}"
                    params.isEncryptFiles = true
                    params.compressionMethod = CompressionMethod.DEFLATE
                    params.compressionLevel = CompressionLevel.FASTEST
                    params.encryptionMethod = EncryptionMethod.AES
                    params.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
                    // Every entry gets fresh parameters and is closed before the next one opens.
                    zipOut.putNextEntry(params)
                    input.copyTo(zipOut)
                    zipOut.closeEntry()
                }
            }
        }
        return zipFile
    }

    companion object {
        /**
         * 10 × 1024 × 1024 bytes, i.e. 10 MiB.
         */
        private const val MAX_FILE_SIZE = 10485760L
    }
}
