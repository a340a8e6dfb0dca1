/*
 * Adds an STS document to a transport through the backend and stores the returned record with
 * upsertAll. It then maps the record through StsTransportMapper and triggers refreshes of fines,
 * roads and widgets. The work runs on the io scheduler, and results arrive on the Android main
 * thread. The database write runs as a coroutine inside rxSingle and passes the same Sts on to the
 * next step.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.mvp.BasePresenter

class RoadTransportUseCase(
    private val transportApi: BackendApi,
    val database: Database,
    private val fineSyncModel: FineSyncModel,
    private val roadSyncModel: RoadSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
) : BasePresenter.SingleUseCase<RoadTransportUseCase.Params, Sts> {

    override fun build(params: Params): Single<Sts> {
        val transportId = params.transportId
        // The request body always carries the STS number with whitespace removed, while
        // captchaToken is added only when non-null, so a null token sends no key at all.
        val updateItemParams = mutableMapOf<String, Any?>("stsNumber" to AppUtils.removeWhitespace(params.stsNumber)).apply {
            params.captchaToken?.also { put("captchaToken", it) }
        }
        return transportApi.addSts(transportId, updateItemParams)
            .map(StsMapper())
            .flatMap { sts ->
                rxSingle {
                    database.getSnilsDao().upsertAll(
                        StsEntity(
                            sts.id, sts.transportId, sts.number, sts.issueDate, sts.mark, sts.model, sts.year,
                            sts.enginePower, sts.vin, sts.bodyNumber, sts.is127Error, sts.isSubscribed, sts.organizationId
                        )
                    )
                    sts
                }
            }
            .flatMap { sts -> StsTransportMapper(transportId, this).invoke(sts) as Single<Sts> }
            .doOnSuccess {
                // The car's fines, roads and widgets are loaded again with the new STS.
                fineSyncModel.refresh(true)
                roadSyncModel.refresh(true)
                // Widgets use refreshIfNotLoading, unlike the two refresh(true) calls above.
                widgetSyncModel.refreshIfNotLoading(true)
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
