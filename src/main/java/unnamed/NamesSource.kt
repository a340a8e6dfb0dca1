package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl

/**
 * The display names of the user's documents, for the fines list's rows: transports by their STS id
 * (the id fines and car tabs carry) and driver's licences by id. Empty until load() has run.
 */
class NamesSource(
    private val database: Database,
    private val dispatchers: DispatcherProvider,
) {
    val result = MutableStateFlow(Result())

    suspend fun load() {
        result.value = withContext(dispatchers.io()) {
            val transports = database.getOrganizationDao().refresh().map { it.toTransport() }
            val dls = database.getDlDao().loadAll().map { Dl(it) }
            Result(
                transportNames = transports.mapNotNull { transport -> transport.sts?.let { it.id to transport.getDisplayName() } }.toMap(),
                dlNames = dls.associate { it.id to it.getDisplayName() }
            )
        }
    }

    data class Result(
        val transportNames: Map<Long, String> = emptyMap(),
        val dlNames: Map<Long, String> = emptyMap()
    )
}
