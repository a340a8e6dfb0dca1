/*
 * Registers an STS for a transport through the backend and, when any owner field is filled, sets
 * the transport owner as well. Each server response is written to the local database inside
 * rxSingle before its chain emits, and Single.zip joins both chains into one Single<Unit>. If
 * either request or save fails, the zipped Single fails.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.entities.TransportOwner
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter

class TransportOwnerUseCase(
  private val transportApi: BackendApi,
  private val database: Database,
) : BasePresenter.SingleUseCase<TransportOwnerUseCase.Params, Unit> {

    data class Params(
        val transportId: Long,
        val stsData: ProfileStsPresenter.StsData,
        val ownerData: ProfileStsPresenter.TransportOwnerData,
        val captchaToken: String?,
    )

    override fun build(params: Params): Single<Unit> {
        return with(params) {
            // Mutable so that optional keys can be added below only when they are present.
            val request = mutableMapOf<String, Any?>(
                "stsNumber" to AppUtils.removeWhitespace(stsData.number),
                "issueDate" to stsData.issueDate,
                "markId" to stsData.markId,
                "modelId" to stsData.modelId,
                "vin" to stsData.vin,
                "bodyNumber" to stsData.bodyNumber,
            )
            // enginePower is sent as a Double and left out entirely when null.
            stsData.enginePower?.let { request["enginePower"] = it.toDouble() }
            captchaToken?.let { request["captchaToken"] = it }

            // The added STS is stored only after the request succeeds.
            val stsUpdate = transportApi.addSts(transportId, request)
                .map { response -> response.sts }
                .flatMap { sts -> rxSingle { database.getSnilsDao().mergeAndSave(sts.toSnapshot()) } }

            // Owner data is only sent when at least one of its fields is filled in
            val ownerUpdate = Single.just(
                ownerData.name.isNotEmpty() ||
                    ownerData.surname.isNotEmpty() ||
                    ownerData.patronymic.isNotEmpty() ||
                    ownerData.address.isNotEmpty()
            ).flatMap { hasOwnerData ->
                if (hasOwnerData) {
                    transportApi.setTransportOwner(transportId, ownerData.asMap)
                        .map { it.transportOwner }
                        .flatMap { owner ->
                            rxSingle { database.getStoryDao().retainActiveRequests(arrayOf(owner.toEntity())); owner }
                        }
                } else {
                    // Emits EMPTY_OWNER without any request so the zip still receives an owner
                    // value.
                    Single.just(EMPTY_OWNER)
                }
            }

            // Both results are discarded; the zip emits Unit only after both chains succeed.
            Single.zip(stsUpdate, ownerUpdate, BiFunction { _: Unit, _: TransportOwner -> })
        }
    }

    companion object {
        /**
         * Exposes EMPTY_OWNER to Java as a static field rather than through a getter.
         */
        @JvmField
        val EMPTY_OWNER = TransportOwner(-1L, -1L)
    }
}
