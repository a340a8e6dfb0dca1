package unnamed

import com.squareup.moshi.Moshi
import ru.syredex.android.common.database.Database

/** The graph's IScreenDependencies: what the push link handler's screen config lookup reads. */
class ScreenDependencies(
    override val dispatchers: DispatcherProvider,
    override val database: Database,
    override val moshi: Moshi,
    override val errorReporter: ErrorReporter,
) : IScreenDependencies
