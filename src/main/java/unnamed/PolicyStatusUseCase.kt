package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ru.syredex.android.common.database.Database
import ru.syredex.android.policy.status.entity.PolicyStatusItem
import ru.syredex.android.profile.entities.Transport

/**
 * The transport screen's rows: the transport from the database, its OSAGO policies and the policy
 * status cards of the user's plates; buildPolicyStatus (PolicyStatusBuilder.kt) puts them in order.
 */
class PolicyStatusUseCase(val database: Database, val api: BackendApi) {

    /** The transport and the rows its screen shows. */
    data class Result(val transport: Transport?, val policies: List<Any>)

    private val requests = MutableStateFlow(0)

    /**
     * The status cards of the user's plates, asked when collected and again on each [refresh]; a
     * failed request gives none.
     */
    fun changes(): Flow<List<PolicyStatusItem>> = requests.map {
        val response = api.getCarPlatesPoliciesStatuses()
        if (response is unnamed.Result.Success) response.value.items else emptyList()
    }

    /** Asks for the status cards again. */
    fun refresh() {
        requests.value++
    }

    /** One policy of the plate as a row; active policies are the current ones. */
    fun createItem(policy: OsagoPolicyEntity, carPlate: String, isActive: Boolean): PolicyStatusVO =
        PolicyDocumentItem(policy, carPlate, isActive)
}

/** A row of the transport screen's policy list. */
interface PolicyStatusVO

/** A policy of the transport. */
data class PolicyDocumentItem(val policy: OsagoPolicyEntity, val carPlate: String, val isActive: Boolean) : PolicyStatusVO

/** A policy with the status card of its plate merged into it. */
data class PolicyDocumentVO(val status: PolicyStatusItem, val policy: OsagoPolicyEntity, val isActive: Boolean) : PolicyStatusVO

/** The status card offering to prolong the policy. */
data class PolicyProlongationVO(val status: PolicyStatusItem) : PolicyStatusVO

/** The status card of a paid offer. */
data class OfferPaidVO(val status: PolicyStatusItem) : PolicyStatusVO

/** The status card of a received policy. */
data class PolicyReceivedVO(val status: PolicyStatusItem) : PolicyStatusVO

/** The line closing the policy list. */
object Divider

/** Current policies: the one ending first comes first. */
class ActiveOrderComparator : Comparator<PolicyStatusVO> {
    override fun compare(a: PolicyStatusVO, b: PolicyStatusVO) =
        compareValues((a as? PolicyDocumentItem)?.policy?.expirationDate, (b as? PolicyDocumentItem)?.policy?.expirationDate)
}

/** Policies starting later: the one starting first comes first. */
class ExpiringComparator : Comparator<PolicyStatusVO> {
    override fun compare(a: PolicyStatusVO, b: PolicyStatusVO) =
        compareValues((a as? PolicyDocumentItem)?.policy?.startDate, (b as? PolicyDocumentItem)?.policy?.startDate)
}

/** Ended policies: the one ended last comes first. */
class InactiveComparator : Comparator<PolicyStatusVO> {
    override fun compare(a: PolicyStatusVO, b: PolicyStatusVO) =
        compareValues((b as? PolicyDocumentItem)?.policy?.expirationDate, (a as? PolicyDocumentItem)?.policy?.expirationDate)
}

/** The step that turns the screen's three sources into its list (ProfileTransportPresenter's combine). */
fun transportCombiner(useCase: PolicyStatusUseCase): suspend (Transport?, List<OsagoPolicyEntity>, List<PolicyStatusItem>) -> PolicyStatusUseCase.Result =
    { transport, policies, items -> useCase.buildPolicyStatus(transport, policies, items) }
