package unnamed

import io.reactivex.Single
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.entities.TransportOwner

/**
 * Reads a stored STS together with the owner of its transport (the STS screen in edit mode).
 */
class ResourceHelper(private val database: Database) {

    /**
     * Fails with NoSuchElementException when no STS has this id; the owner is null when none is
     * stored for the transport.
     */
    fun loadSts(id: Long): Single<Pair<Sts, TransportOwner?>> =
        database.getSnilsDao().getCachedById(id)
            .map { Sts(it.first()) }
            .flatMap { sts ->
                database.getStoryDao().awaitCapture(sts.transportId)
                    .map { owners -> sts to owners.firstOrNull()?.let(::TransportOwner) }
            }
}
