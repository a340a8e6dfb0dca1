package unnamed

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.entities.Transport

/**
 * A stored transport with its documents, and adding an STS number to a transport.
 */
class StsRepository(private val api: BackendApi, private val database: Database) {

    fun load(transportId: Long): Single<Transport> =
        database.getOrganizationDao().getById(transportId).map { it.toTransport() }

    /** The STS the server creates for the number is stored before it is returned. */
    fun addSts(transportId: Long, number: String): Single<Sts> =
        api.addSts(transportId, mapOf("stsNumber" to AppUtils.removeWhitespace(number)))
            .map { it.sts }
            .flatMap { sts -> rxSingle { database.getSnilsDao().mergeAndSave(sts.toSnapshot()); sts } }
}
