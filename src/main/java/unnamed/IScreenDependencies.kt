package unnamed

import com.squareup.moshi.Moshi
import ru.syredex.android.common.database.Database

/**
 * What a configurable screen's variant chooser needs to read the screen's remote config.
 */
interface IScreenDependencies {
    val dispatchers: DispatcherProvider
    val database: Database
    val moshi: Moshi
    val errorReporter: ErrorReporter
}
