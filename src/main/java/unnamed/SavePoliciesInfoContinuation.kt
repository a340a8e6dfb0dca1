package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.insurance.OsagoPolicy

class SavePoliciesInfoContinuation(
    private val useCase: PolicyStatusUseCase,
    private val insuranceKey: String
) {

    suspend operator fun invoke(policies: List<OsagoPolicy>) {
        val storage: Database = useCase.database
        // Without a transport for the key (its plate without whitespace), nothing is saved.
        val vehicle = storage.getOrganizationDao().prepare()
            .firstOrNull { "${it.plateNumber.orEmpty()}${it.plateRegion.orEmpty()}".removeWhitespace() == insuranceKey }
            ?: return

        val vehicleId = vehicle.id
        val dao = storage.getProfileDao()

        // A date the parser cannot read leaves its time null instead of failing the save; the id
        // 0 lets the table number the rows, and transportId links the policies.
        val entities = policies.map { policy ->
            OsagoPolicyEntity(
                id = 0,
                transportId = vehicleId,
                rsaId = policy.rsaId,
                status = policy.status,
                source = policy.source,
                series = policy.series,
                number = policy.number,
                startDate = DateFormatter.parseMillis(policy.startDate).takeIf { it != 0L },
                expirationDate = DateFormatter
                    .parseMillis(policy.expirationDate).takeIf { it != 0L },
                companyName = policy.companyName,
                companyLogoUrl = policy.companyLogoUrl,
                downloadUrl = policy.downloadUrl,
                previewUrl = policy.previewUrl
            )
        }

        // Saving is scoped to this vehicle's id.
        dao.saveItems(vehicleId, ArrayList(entities))
    }
}
