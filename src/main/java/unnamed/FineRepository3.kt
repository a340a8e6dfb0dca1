package unnamed

import android.content.res.Resources
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.database.Database

class FineRepository3(private val api: BackendApi, private val database: Database, private val resources: Resources) :
    BasePresenter.SingleUseCase<FineRepository3.Params, Long> {
    /**
     * A null stsNumber skips the STS step, and carId is passed on unchanged.
     */
    data class Params(val carId: Long?, val grz: String, val stsNumber: String?, val captchaToken: String?)

    // A car not added yet is added by its plate first; the STS step then gets its id.
    override fun build(params: Params): Single<Long> {
        val carId = params.carId?.let { Single.just(it) } ?: run {
            val plate = LicensePlate(params.grz)
            rxSingle { database.getPolicyDao().getAllProfiles().first().profileId }
                .flatMap { profileId -> api.addCar(profileId, plate.series, plate.region, null, params.captchaToken) }
                .map { it.transport.id }
        }
        return carId.flatMap { fetchFineAmount(it, params.stsNumber, params.captchaToken) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * With an STS number, addSts is called and its result goes through StsMapper to the car's id.
     * Without one, carId is emitted directly and no request is made.
     */
    fun fetchFineAmount(carId: Long, sts: String?, captchaToken: String?): Single<Long> {
        return if (sts != null) {
            val body = mutableMapOf<String, Any?>().apply {
                // Whitespace is stripped from the STS number, and captchaToken is sent only when
                // non-null.
                put("stsNumber", AppUtils.removeWhitespace(sts))
                captchaToken?.let { put("captchaToken", it) }
            }

            api.addSts(carId, body).map(StsMapper()).map { it.transportId }
        } else {
            Single.just(carId)
        }
    }
}
