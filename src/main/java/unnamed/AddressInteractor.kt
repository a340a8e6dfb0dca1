package unnamed

import io.reactivex.Single
import ru.syredex.android.profile.transport.sts.address.entities.AddressResponse

/**
 * Address suggestions for a typed query.
 */
class AddressInteractor(private val api: BackendApi) {
    fun getAddress(query: String): Single<AddressResponse> = api.getAddressSuggestions(query)
}
