package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter

class StsTransportUseCase(
    val api: BackendApi,
    val transportSource: FineSyncModel,
    val ownerSource: ContextOffersRepository,
    val stsSource: RoadSyncModel,
    val database: Database
) : TextSpanBuilder<StsTransportUseCase.Params, Any>() {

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
    override fun toSpannable(params: Params): rpa<Any> {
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
        val markModel = PlateFormatter.concat(sts.mark, " ", sts.model)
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

        val stsUpdate = lpa(
            lpa(
                lpa(
                    lpa(
                        qpa(updateStsObs, MapperFunction(ResponseMapper(1))),
                        StsResponseHandler(this)::invoke
                    ),
                    StsDataUpdater(this, sts, stsData)::invoke
                ),
                StsDataSaver(this, sts, stsData)::invoke
            ),
            StsResultHandler(this)::invoke
        )

        val transportId = params.transportId
        val ownerId = params.ownerId
        val ownerData = params.ownerData
        // The owner branch starts from whether an owner already exists
        val ownerUpdate = lpa(
            qpa(
                lpa(
                    cpa.c(ownerId == null),
                    OwnerUpdaterFunction(OwnerUpdater(this, transportId, ownerData, ownerId))
                ),
                OwnerResultMapperFunction(OwnerResultMapper())
            ),
            OwnerResultHandler(this)::invoke
        )

        /**
         * The STS branch and the owner branch are joined through ResultCombiner.
         */
        return cpa.g(stsUpdate, ownerUpdate, ResultCombiner.INSTANCE)
            .f(y3a.b)
            .d(u00.a())
    }
}
