package unnamed

import android.content.res.Resources
import ru.syredex.android.common.database.Database

class FineRepository3(private val api: BackendApi, private val database: Database, private val resources: Resources) :
    UseCase<FineRepository3.Params>() {
    /**
     * A null stsNumber skips the STS step, and carId is passed on unchanged.
     */
    data class Params(val carId: Long?, val grz: String, val stsNumber: String?, val captchaToken: String?)

    // Each step wraps the previous one; the last step gets the search params.
    override fun build(params: Params) = applySchedulers(
        lpa(
            lpa(
                lpa(
                    qpa(ypa(api.getUserTransferStatus(), TransferStatusFallback(2)), TransferStatusMapper()),
                    TransferStatusHandler(0, this)
                ),
                ChargeLoader(this)
            ),
            FineAmountLoader(this, params)
        )
    )

    /**
     * With an STS number, addSts is called and its result goes through StsMapper and
     * StsResultHandler. Without one, carId is emitted directly and no request is made.
     */
    fun fetchFineAmount(carId: Long, sts: String?, captchaToken: String?): cpa<Long> {
        return if (sts != null) {
            val body = mutableMapOf<String, String>().apply {
                // Whitespace is stripped from the STS number, and captchaToken is sent only when
                // non-null.
                put("stsNumber", removeWhitespace(sts))
                captchaToken?.let { put("captchaToken", it) }
            }

            lpa(qpa(api.addSts(carId, body), StsMapper()), StsResultHandler(this))
        } else {
            cpa.c(carId)
        }
    }
}
