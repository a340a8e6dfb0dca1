package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.insurance.OsagoPolicy

class SavePoliciesInfoContinuation(
    private val useCase: ProfilePolicyRepository,
    private val insuranceKey: String
) {

    suspend operator fun invoke(policies: List<OsagoPolicy>) {
        val storage: Database = useCase.database
        // Without an organization for the key, nothing is saved.
        val vehicle = storage.getOrganizationDao()
            .lookupByKey(insuranceKey)
            ?: return

        val vehicleId = vehicle.id
        val dao = storage.getFineDao()

        // A date the parser cannot read in yyyy-MM-dd format leaves its time null instead of
        // failing the save; profileId is always 0, and organizationId links the policies.
        val entities = policies.map { policy ->
            OsagoPolicyEntity(
                profileId = 0,
                organizationId = vehicleId,
                orderId = policy.orderId,
                status = policy.status,
                tag = policy.tag,
                series = policy.series,
                number = policy.number,
                startTime = DateParser.parse(policy.startDate, "yyyy-MM-dd")?.time,
                endTime = DateParser
                    .parse(policy.endDate, "yyyy-MM-dd")
                    ?.time,
                insuranceName = policy.insuranceName,
                logo = policy.logo,
                formUrl = policy.formUrl,
                generatingOrderId = policy.generatingOrderId
            )
        }

        // Saving is scoped to this vehicle's id.
        dao.saveItems(vehicleId, entities)
    }
}
