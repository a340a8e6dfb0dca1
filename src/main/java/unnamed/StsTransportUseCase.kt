package unnamed

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.entities.TransportOwner
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter

class StsTransportUseCase(
    val api: BackendApi,
    val database: Database
) : BasePresenter.SingleUseCase<StsTransportUseCase.Params, Pair<Sts, TransportOwner>> {

    data class Params(
        val transportId: Long,
        val sts: Sts,
        val stsData: ProfileStsPresenter.StsData,
        val ownerId: Long?,
        val ownerData: ProfileStsPresenter.TransportOwnerData,
        val captchaToken: String?
    )

    /**
     * Builds an STS update request keyed by the stored STS id and pairs it with the owner update
     * for the transport.
     */
    override fun build(params: Params): Single<Pair<Sts, TransportOwner>> {
        val sts = params.sts
        val stsData = params.stsData
        val captchaToken = params.captchaToken
        val stsId = sts.id

        // Only the fields that differ from the stored STS are sent, besides the number
        val requestMap = mutableMapOf<String, Any?>()
        /**
         * The number is always sent, with whitespace stripped, even when no other field changed.
         */
        requestMap["stsNumber"] = AppUtils.removeWhitespace(stsData.number)
        if (sts.issueDate != stsData.issueDate) {
            requestMap["issueDate"] = stsData.issueDate
        }

        if (sts.vin != stsData.vin) {
            requestMap["vin"] = stsData.vin
        }
        if (sts.bodyNumber != stsData.bodyNumber) {
            requestMap["bodyNumber"] = stsData.bodyNumber
        }
        val markModel = "${sts.mark} ${sts.model}"
        /**
         * Mark and model are compared as one joined string; any difference sends both markId and
         * modelId together, never just one of them.
         */
        if (markModel != stsData.markModel) {
            requestMap["markId"] = stsData.markId
            requestMap["modelId"] = stsData.modelId
        }

        /**
         * Engine power is sent whenever it is non-null, changed or not, converted to Double.
         */
        stsData.enginePower?.let { requestMap["enginePower"] = it.toDouble() }
        /**
         * The captcha token is added only when one was supplied.
         */
        captchaToken?.let { requestMap["captchaToken"] = it }

        val updateStsObs = api.updateSts(stsId, requestMap)

        // The returned STS replaces the stored one.
        val stsUpdate = updateStsObs
            .map { it.sts }
            .flatMap { saved -> rxSingle { database.getSnilsDao().mergeAndSave(saved.toSnapshot()); saved } }

        val transportId = params.transportId
        val ownerId = params.ownerId
        val ownerData = params.ownerData
        // The owner branch starts from whether an owner already exists: a new one is added to the
        // transport, a known one is updated.
        val ownerRequest = if (ownerId == null) {
            api.setTransportOwner(transportId, ownerData.asMap)
        } else {
            api.updateTransportOwner(ownerId, ownerData.asMap)
        }
        val ownerUpdate = ownerRequest
            .map { it.transportOwner }
            .flatMap { owner ->
                rxSingle { database.getStoryDao().retainActiveRequests(arrayOf(owner.toEntity())); owner }
            }

        /**
         * Both branches must succeed; the result pairs the saved STS with the saved owner.
         */
        return Single.zip(stsUpdate, ownerUpdate, BiFunction { sts: Sts, owner: TransportOwner -> sts to owner })
    }
}
