/*
 * Reads organizations, Dl records and Inn records from the database and returns them together.
 * Organizations are converted to Transport, and each other row is wrapped in its entity
 * constructor.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.profile.entities.Transport

class TransportDlInnLoader(
    private val database: Database,
) {

    data class Result(
        val transportList: List<Transport>,
        val dlList: List<Dl>,
        val innList: List<Inn>,
    )

    suspend fun loadTransportsDlInn(): Result {
        /**
         * The three DAO calls run one after another in this order, and an exception from any of
         * them stops the result from being built.
         */
        return Result(
            transportList = database.getOrganizationDao().refresh().map { organization ->
                organization.toTransport()
            },
            dlList = database.getDlDao().loadAll().map { dl -> Dl(dl) },
            innList = database.getLogsDao().loadAll().map { inn -> Inn(inn) },
        )
    }
}
