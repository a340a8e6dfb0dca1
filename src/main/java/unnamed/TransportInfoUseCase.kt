/*
 * Resolves a transport to its id, plate number and region, either from a stored record or by
 * registering a new car on the backend. For a new car it fetches the profile id, adds the car with
 * the plate's series and region and the captcha token, then saves the returned transport before
 * emitting the result. All of this runs on the io scheduler, and the result arrives on the Android
 * main thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.BasePresenter

class TransportInfoUseCase(
    val repository: BackendApi,
    val database: Database
) : BasePresenter.SingleUseCase<TransportInfoUseCase.Params, TransportInfoUseCase.Result> {

    override fun build(params: Params): Single<Result> {
        val (transportId, number, captchaToken) = params
        // A non-null transportId reads the stored record; null adds the car by its plate instead.
        val single = if (transportId != null) {
            // The transport is already stored locally
            database.getOrganizationDao().getById(transportId)
                .map { Result(transportId, it.transportEntity.plateNumber, it.transportEntity.plateRegion) }
        } else {
            // The plate is built when build runs, not when the Single is subscribed.
            val plate = LicensePlate(number)
            // A Failure is rethrown here, so the Single ends in error and addCar is never called.
            rxSingle { repository.getProfile() }
                .map { response ->
                    when (response) {
                        is unnamed.Result.Success -> response.value.profile.id
                        is unnamed.Result.Failure -> throw response.error
                    }
                }
                .flatMap { profileId -> repository.addCar(profileId, plate.series, plate.region, null, captchaToken) }
                .flatMap { response ->
                    // The new car is stored before its ids are passed on.
                    rxSingle { database.getOrganizationDao().loadBatch(response.transport.toEntity()) }
                        .map { Result(response.transport.id, response.transport.plateNumber, response.transport.plateRegion) }
                }
        }
        // subscribeOn covers the whole chain, so the database and network calls on both branches
        // run off the main thread.
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
