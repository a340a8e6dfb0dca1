package unnamed

import com.squareup.moshi.Moshi
import ru.syredex.android.common.database.Database

/**
 * What a screen's GrowthBookScreenConfigExtractor needs: the dispatchers, the database holding the
 * remote config, the JSON reader and the error reporter.
 */
class ScreenConfigDependencies(
    val dispatchers: DispatcherProvider,
    val database: Database,
    val storage: Moshi,
    val mapper: ErrorReporter,
)
