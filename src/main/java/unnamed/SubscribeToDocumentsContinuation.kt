/*
 * Merges seven document lists into one SubscribeToDocumentsResult, pairing each transport with its
 * matching policy status by car plate. combine receives the current value of every list, stores
 * them on a fresh instance and runs invokeSuspend at once, and invokeSuspend never suspends. Only
 * the transport list is transformed; the policy list serves just as a lookup table, and the other
 * five lists pass through unchanged.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.policy.status.entity.PolicyStatusItem
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.entities.Transport
import kotlin.text.isBlank

/**
 * Arity 8 covers the seven lists plus the continuation.
 */
class SubscribeToDocumentsContinuation(
    completion: Continuation<Any?>?
) : SuspendLambda(8, completion), CombineFunction<List<PolicyStatusItem>, List<Transport>, List<Dl>, List<Inn>, List<Organization>, List<Passport>, List<Snils>, Continuation<in SubscribeToDocumentsUseCase.SubscribeToDocumentsResult>, Any?> {
    var policyStatuses: List<PolicyStatusItem>? = null
    var transports: List<Transport>? = null
    var driverLicenses: List<Dl>? = null
    var innList: List<Inn>? = null
    var organizations: List<Organization>? = null
    var passports: List<Passport>? = null
    var snilsList: List<Snils>? = null

    /**
     * Each call stores its lists on a new instance, so separate combine calls never share stored
     * lists.
     */
    override fun combine(
        policyItems: List<PolicyStatusItem>,
        transportList: List<Transport>,
        driverLicenseList: List<Dl>,
        inns: List<Inn>,
        organizationList: List<Organization>,
        passportList: List<Passport>,
        snils: List<Snils>,
        completion: Continuation<in SubscribeToDocumentsUseCase.SubscribeToDocumentsResult>
    ): Any? {
        val continuation = SubscribeToDocumentsContinuation(completion as Continuation<Any?>)
        continuation.policyStatuses = policyItems
        continuation.transports = transportList
        continuation.driverLicenses = driverLicenseList
        continuation.innList = inns
        continuation.organizations = organizationList
        continuation.passports = passportList
        continuation.snilsList = snils
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // policyStatuses and transports are dereferenced with !!, so invokeSuspend may run only
        // after combine has set them.
        val policyItems = policyStatuses!!
        val transportList = transports!!
        val driverLicenseList = driverLicenses
        val inns = innList
        val organizationList = organizations
        val passportList = passports
        val snils = snilsList
        CoroutineErrors.throwOnFailure(result)
        val list = ArrayList<TransportWithStatus>()
        val iterator = transportList.iterator()
        while (iterator.hasNext()) {
            val transport = iterator.next()
            val plateNumber = transport.plateNumber
            val plateRegion = transport.plateRegion
            var policyStatus: PolicyStatusHolder? = null
            // The plate is number followed by region, used only when both are non-null and not
            // blank; e.g. number "A123BC" with region "77" gives "A123BC77".
            val carPlate = if (plateNumber != null && !plateNumber.isBlank() && plateRegion != null && !plateRegion.isBlank()) plateNumber + plateRegion else null
            if (carPlate != null) {
                // When several policies share the plate, the first one wins; a transport with no
                // usable plate or no match gets a null status.
                val item = policyItems.firstOrNull { it.carPlate == carPlate }
                if (item != null) policyStatus = PolicyStatusHolder(item)
            }
            // The output keeps the transport order and has exactly one entry per transport.
            list.add(TransportWithStatus(transport, policyStatus))
        }
        return SubscribeToDocumentsUseCase.SubscribeToDocumentsResult(list, driverLicenseList, inns, organizationList, passportList, snils)
    }
}
