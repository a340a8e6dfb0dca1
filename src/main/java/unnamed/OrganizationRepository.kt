/*
 * Sends organization details to the backend under the first stored profile and saves the returned
 * organization locally, then offers a search that passes results through.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Organization

class OrganizationRepository(
    private val api: BackendApi,
    val database: Database
) {
    suspend fun syncOrganization(params: Params): Result<Exception, Organization> {
        // The request is tied to the first profile returned by the policy DAO.
        val profileId = database.getPolicyDao().getAllProfiles().first().profileId

        val body = mutableMapOf<String, Any>(
            "urType" to params.type,
            "name" to params.name,
            "inn" to params.inn,
            "kpp" to params.kpp,
            "address" to params.address,
            "isManual" to params.isManual,
        )
        // organizationId is omitted from the body when id is null.
        if (params.id != null) {
            body["organizationId"] = params.id
        }

        val response = api.addOrganization(profileId, body)
        // Passes a failure on with the same exception and unwraps a successful response to its
        // organization.
        val result = when (response) {
            is Result.Failure -> Result.Failure(response.exception)
            is Result.Success -> Result.Success(response.value.organization)
        }
        // The organization is written through the transport DAO as a record and then returned
        // unchanged.
        return result.mapSuspend { organization ->
            database.getTransportDao().upsertItems(organization.toRecord())
            organization
        }
    }

    /**
     * Organizations whose name or INN matches the query.
     */
    suspend fun search(query: String): Result<Exception, List<Organization>> =
        api.searchOrganizations(query).mapSuspend { it.organizations }

    data class Params(
        val type: Int,
        val name: String,
        val inn: String,
        val kpp: String,
        val address: String,
        val isManual: Boolean = false,
        val id: Long? = null
    )
}
