/*
 * Finds the transport, driver license and INN that the profile has but the given id lists lack,
 * and applies one of them to the UIN model. A new driver license is tried first, then a new
 * transport, then a new INN; fallback is returned when nothing new is found or the INN step gives
 * null.
 */
package unnamed

import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.profile.entities.Profile
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.uin.PayByUinModel

suspend fun insertProfile(
    uinModel: PayByUinModel,
    profile: Profile,
    idSets: TripleList<List<Long>, List<Long>, List<Long>>,
    fallback: ProfileResult
): ProfileResult? {
    val transports = profile.transports
    val documents = profile.documents

    // Keyed by id; items sharing an id keep the last one.
    val mapOfTransports: MutableMap<Long, Transport> = mutableMapOf<Long, Transport>().also { transportsMap ->
        transports.forEach { transportsMap[it.id] = it }
    }

    val listOfDocuments: List<Dl> = documents.map { it.driverLicense }.filterNotNull()
    val mapOfDocuments: MutableMap<Long, Dl> = mutableMapOf<Long, Dl>().also { documentsMap ->
        listOfDocuments.forEach { documentsMap[it.id] = it }
    }

    val listOfInn = documents.map { it.inn }.filterNotNull()
    val mapOfInn: MutableMap<Long, Inn> = mutableMapOf<Long, Inn>().also { innMap ->
        listOfInn.forEach { innMap[it.id] = it }
    }

    // Set difference against the earlier ids; with several new ids only the first in map insertion
    // order is used, and no new id yields null.
    val transportInsertedId = mapOfTransports.keys.minus(idSets.first).firstOrNull()
    val dlInsertedId = mapOfDocuments.keys.minus(idSets.second).firstOrNull()
    val innInsertedId = mapOfInn.keys.minus(idSets.third).firstOrNull()

    val insertedTransport = mapOfTransports[transportInsertedId]
    val insertedDl = mapOfDocuments[dlInsertedId]
    val insertedInn = mapOfInn[innInsertedId]

    var profileResult: ProfileResult? = null

    if (insertedDl != null) {
        profileResult = uinModel.applyDriverNumber(fallback, profile, insertedDl)
    }

    if (profileResult != null) return profileResult

    if (insertedTransport != null) {
        // The transport result is returned as is, so a null here skips both the INN step and the
        // fallback.
        return uinModel.applyStsNumber(fallback, profile, insertedTransport)
    }

    if (insertedInn != null) {
        profileResult = uinModel.applyInnNumber(fallback, profile, insertedInn)
    }

    return profileResult ?: fallback
}
