/*
 * Builds an Rx Single that adds a car for the first stored profile. It reads the profile id from
 * the database in a coroutine, then calls the backend's addCar with the plate, region, STS number
 * and optional captcha token.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.response.TransportResponse

class PlateCheckUseCase(
    private val repository: BackendApi,
    private val database: Database
) : BasePresenter.SingleUseCase<PlateCheckUseCase.Params, TransportResponse> {

    override fun build(params: PlateCheckUseCase.Params): Single<TransportResponse> {
        // first() fails when there is no profile, and rxSingle turns that into an error of the
        // returned Single.
        val profileId = rxSingle { database.getPolicyDao().getAllProfiles().first().profileId }
        // The database read and the request run on the io scheduler, and the result is delivered
        // on the main thread.
        return profileId.flatMap { id ->
            repository.addCar(
                id,
                params.plateNumber,
                params.plateRegion,
                params.stsNumber,
                params.captchaToken
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * stsNumber comes first here but after plate and region in addCar, so build it by name.
     */
    data class Params(
        val stsNumber: String,
        val plateNumber: String,
        val plateRegion: String,
        val captchaToken: String?
    )
}
