package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.syredex.android.common.database.Database

class RoadTransportUseCase(
    private val transportApi: BackendApi,
    private val database: Database,
    private val fineSyncModel: FineSyncModel,
    private val roadSyncModel: RoadSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
    private val dispatcherProvider: DispatcherProvider,
    private val contextOffersRepository: ContextOffersRepository
) : TextSpanBuilder<RoadTransportUseCase.Params, Presentable>() {

    override fun toSpannable(params: Params): Single<Presentable> {
        val transportId = params.transportId
        // The number is sent with whitespace stripped, and the captchaToken key is added only when
        // a token is present.
        val updateItemParams = mutableMapOf("stsNumber" to StringUtils.removeWhitespace(params.stsNumber)).apply {
            params.captchaToken?.also { put("captchaToken", it) }
        }
        // Each step runs only after the previous one succeeds, so any error ends the chain and
        // nothing is stored. Work runs on io, and the result is delivered on the main thread.
        return transportApi.addSts(transportId, updateItemParams)
            .map(StsMapper())
            .flatMap { mapper(fineSyncModel, roadSyncModel, widgetSyncModel) }
            .flatMap { transport -> contextOffersRepository.refresh(transport) }
            .flatMap { transport ->
                database.transportDao.add(transport).map { StsTransportMapper(it, transportId)(transport) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    data class Params(
        val transportId: Long,
        val stsNumber: String,
        val captchaToken: String?
    )
}
