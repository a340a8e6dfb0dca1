package unnamed

import kotlin.coroutines.EmptyCoroutineContext

import ru.syredex.android.common.database.Database

class TransportInfoUseCase(
    val repository: BackendApi,
    val database: Database
) : TextSpanBuilder<TransportInfoUseCase.Params, Presentable>() {

    override fun toSpannable(params: Params): Presentable {
        // Destructuring follows the declaration order of Params, so reordering its fields silently
        // swaps values.
        val (transportId, number, captchaToken) = params
        // A non-null transportId reads the stored record; null fetches from the backend instead.
        val single = if (transportId != null) {
            // The transport is already stored locally
            database.getOrganizationDao().getById(transportId)
                .map(StoredTransportMapper(0))
                .flatMap(StoredTransportFlatMapper(number, this, transportId, captchaToken))
        } else {
            // With no dispatcher in the context, rxSingle runs getTaxCall on Dispatchers.Default.
            rxSingle(EmptyCoroutineContext) { repository.getTaxCall() }
                .map(FetchedTransportMapper(0))
                .flatMap(FetchedTransportFlatMapper(this, number, captchaToken))
                .flatMap(TransportResultFlatMapper(this)::invoke)
                .map(TransportResultMapper(0))
        }
        return toPresentable(single)
    }

    data class Params(
        val transportId: Long?,
        val number: String,
        val captchaToken: String?
    )

    data class Result(
        val transportId: Long,
        val vehicleNumber: String?,
        val vehicleRegion: String?
    )
}
