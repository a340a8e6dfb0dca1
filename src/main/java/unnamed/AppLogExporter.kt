/*
 * Builds a password-protected zip of the app's two SQLite databases for export and keeps it within
 * a size cap. prepareLogs first checkpoints each database's write-ahead log on the IO dispatcher.
 * It then hands over to zipLogsUnderLimit, which zips the full files and, while the archive
 * exceeds MAX_FILE_SIZE, rebuilds it from a copy of log.db trimmed to fewer rows. Both zip
 * builders write to the same path in the cache Logs folder, so each attempt replaces the one
 * before. The user id names the archive and its entry folder, and it is returned alongside the
 * file.
 */
package unnamed

import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.LogDatabase
import java.io.File
import kotlinx.coroutines.withContext

class AppLogExporter(
    private val app: App,
    private val logDatabase: LogDatabase,
    private val fileInfoProvider: UserController,
    private val dispatchers: DispatcherProvider,
    private val appScope: AppScopes
) {

    /**
     * The checkpoints must finish before zipping, because the zip builders read the raw database
     * files and writes still held in the -wal files would be missing from them.
     */
    suspend fun prepareLogs(): Pair<File, Int> {
        // The user is read once, so every archive attempt uses the same id.
        val userId = fileInfoProvider.getUser().id
        withContext(dispatchers.io()) { copyDb(app, "syredex.db") }
        withContext(dispatchers.io()) { copyDb(app, "log.db") }
        val zipFile = zipLogsUnderLimit(userId)
        return zipFile
    }

    // Rebuilds the archive with smaller limits while it is larger than MAX_FILE_SIZE
    suspend fun zipLogsUnderLimit(userId: Int): Pair<File, Int> {
        // The row limits step down through 1000, 500 and 300, and the 300-row archive is returned
        // whatever its size. File.length() is 0 for a missing file, so a missing archive counts as
        // under the limit.
        var zipFile = withContext(dispatchers.io()) { zipAppLogs(userId) to userId }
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
        // The first external cache directory is preferred, and the internal cache is used when
        // that list is empty.
        val cacheDir = app.externalCacheDirs.firstOrNull() ?: app.cacheDir
        val zipDir = File(cacheDir, "Logs")
        // mkdirs() returns false when the folder already exists, so exists() is also checked to
        // accept a folder left by an earlier run.
        val zipPath = if (zipDir.mkdirs() || zipDir.exists()) zipDir.absolutePath else null
        val zipFile = File(zipPath, "${userId}_app_logs.zip")
        val password = "<zip-password>".toCharArray()
        val files = listOfNotNull(dbFile, logFile)
        // When neither database is present, nothing is written and the returned path is not
        // created here.
        if (files.isEmpty()) {
            return zipFile
        }
        // Each entry is encrypted on its own with AES-256 and deflated at the fastest level under
        // "<userId>_app_logs/", so user 42 gets 42_app_logs/log.db.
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
                    zipOut.putNextEntry(params)
                    input.copyTo(zipOut)
                    zipOut.closeEntry()
                }
            }
        }
        return zipFile
    }

    /** The database's write-ahead log is copied into its file, so the zip holds every write. */
    private fun copyDb(context: Context, name: String) {
        val file = context.getDatabasePath(name)
        // A database that was never created is skipped, because opening it without
        // CREATE_IF_NECESSARY would fail on a missing file.
        if (!file.exists()) return
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.rawQuery("PRAGMA wal_checkpoint(FULL)", null).use { it.moveToFirst() }
        }
    }

    /**
     * The archive again with only the newest [limit] log rows: a copy of log.db is trimmed and
     * zipped in place of the original.
     */
    private fun zipAppLogsWithLevel(context: Context, limit: Int, userId: Int): File {
        val logFile = context.getDatabasePath("log.db")
        // The copy sits in the internal cacheDir and is overwritten on every call, so the live
        // log.db is never modified.
        val trimmed = File(context.cacheDir, "log_trimmed.db")
        if (logFile.exists()) {
            logFile.copyTo(trimmed, overwrite = true)
            // Keeps the newest limit rows by _id, so with ids 1..5000 and a limit of 1000, rows
            // 1..4000 are deleted. VACUUM then rebuilds the file, because deleted rows otherwise
            // leave free pages behind and the file would not shrink.
            SQLiteDatabase.openDatabase(trimmed.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
                db.execSQL("DELETE FROM logs WHERE _id NOT IN (SELECT _id FROM logs ORDER BY _id DESC LIMIT ?)", arrayOf<Any>(limit))
                db.execSQL("VACUUM")
            }
        }
        // syredex.db goes in untrimmed, and only the log is reduced.
        val dbFile = context.getDatabasePath("syredex.db")?.takeIf { it.exists() }
        val cacheDir = context.externalCacheDirs.firstOrNull() ?: context.cacheDir
        // Same folder and file name as zipAppLogs, and outputStream() truncates, so this replaces
        // the oversized archive.
        val zipDir = File(cacheDir, "Logs").apply { mkdirs() }
        val zipFile = File(zipDir, "${userId}_app_logs.zip")
        val files = listOfNotNull(dbFile, trimmed.takeIf { it.exists() })
        // Uses the same password and entry settings as zipAppLogs, and either file is left out
        // when it does not exist.
        ZipOutputStream(zipFile.outputStream(), "<zip-password>".toCharArray()).use { zipOut ->
            for (file in files) {
                file.inputStream().use { input ->
                    val params = ZipParameters()
                    // The trimmed copy goes in under the original's name.
                    params.fileNameInZip = "${userId}_app_logs/${if (file == trimmed) "log.db" else file.name}"
                    params.isEncryptFiles = true
                    params.compressionMethod = CompressionMethod.DEFLATE
                    params.compressionLevel = CompressionLevel.FASTEST
                    params.encryptionMethod = EncryptionMethod.AES
                    params.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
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
         * 10 MiB (10 × 1024 × 1024 bytes), compared against the archive's byte length.
         */
        private const val MAX_FILE_SIZE = 10485760L
    }
}
