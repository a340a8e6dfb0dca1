/*
 * Sends an edit of a saved OSAGO policy to the backend and then loads the policies for the same
 * vehicle plate. editPolicy builds the request from Params and formats the new expiration
 * timestamp as a yyyy-MM-dd string. flatMapSuspend then chains the fetch of the plate's policies
 * onto the edit's result.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.osago.policy.info.EditOsagoPolicyRequest

class EditOsagoPolicyInteractor(
    private val dispatcher: DispatcherProvider,
    private val database: Database,
    private val api: BackendApi
) {
    /**
     * The edit targets the old policy's rsaId, and the plate's policies are fetched afterwards.
     */
    suspend fun editPolicy(params: Params) =
        api.editOsagoPolicy(
            EditOsagoPolicyRequest(
                rsaId = params.oldPolicy.rsaId,
                series = params.newSeries,
                number = params.newNumber,
                vehiclePlate = params.vehiclePlate,
                expirationDate = DateFormatter.format(params.newExpirationDate, "yyyy-MM-dd")
            )
        ).flatMapSuspend { api.getInsurancePolicies(params.vehiclePlate) }

    /**
     * These are the inputs for one edit. oldPolicy contributes only its rsaId, and
     * newExpirationDate is a Long that DateFormatter turns into the request's date string.
     */
    data class Params(
        val vehiclePlate: String,
        val oldPolicy: OsagoPolicyEntity,
        val newSeries: String,
        val newNumber: String,
        val newExpirationDate: Long
    )
}
