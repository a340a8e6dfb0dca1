package ru.syredex.android.registration.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.registration.RegistrationInteractor
import ru.syredex.android.common.mvp.BasePresenter.SingleUseCase

/**
 * Adds the registration's car to the user's profile by its plate alone; its STS comes later.
 */
class AddOrUpdateTransportUseCase(
    private val registrationInteractor: RegistrationInteractor
) : SingleUseCase<AddOrUpdateTransportUseCase.Params, Transport> {

    /**
     * The request runs off the main thread and its answer comes back on it.
     */
    override fun build(params: Params): Single<Transport> = rxSingle {
        registrationInteractor.addCar(params.grz.orEmpty(), params.region.orEmpty(), null)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** The plate's number part and its region. */
    data class Params(val grz: String?, val region: String?)
}
