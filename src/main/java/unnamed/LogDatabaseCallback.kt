package unnamed

import androidx.room.RoomDatabase
import ru.syredex.android.common.database.Database

/**
 * The Room callback LogDatabaseProvider adds to log.db. It is handed the app's coroutine scope,
 * the main database and the error reporter; nothing in the code tells what it runs on create or
 * open, so it keeps Room's default callbacks.
 */
class LogDatabaseCallback(
    scopeService: CoroutineScopeProvider,
    database: Database,
    errorReporter: ErrorReporter,
) : RoomDatabase.Callback()
